package com.a.a.a;

final class sitne extends com.a.a.Htio {
    private LevelRunTutorialScreen owner;

    sitne(LevelRunTutorialScreen owner) {
        this.owner = owner;
    }

    @Override // com.a.a.Htio
    public final void D() {
        this.owner.JNI_OnLoad.showContinuePrompt();
    }
}
