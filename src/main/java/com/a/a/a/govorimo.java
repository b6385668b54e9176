package com.a.a.a;

final class govorimo extends com.a.a.Htio {
    private glave owner;

    govorimo(glave owner) {
        this.owner = owner;
    }

    @Override // com.a.a.Htio
    public final void D() {
        this.owner.setStage();
    }
}
