package com.a.a.a;

final class govorimo extends com.a.a.Callback {
    private glave owner;

    govorimo(glave owner) {
        this.owner = owner;
    }

    @Override // com.a.a.Callback
    public final void call() {
        this.owner.setStage();
    }
}
