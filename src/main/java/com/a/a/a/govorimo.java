package com.a.a.a;

final class govorimo extends com.a.a.Callback {
    private MapScreen owner;

    govorimo(MapScreen owner) {
        this.owner = owner;
    }

    @Override // com.a.a.Callback
    public final void call() {
        this.owner.setStage();
    }
}
