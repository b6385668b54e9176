package com.a.a.a;

final class cestice extends com.a.a.Htio {
    private LevelRunTutorialScreen owner;

    cestice(LevelRunTutorialScreen owner) {
        this.owner = owner;
    }

    @Override // com.a.a.Htio
    public final void D() {
        this.owner.stepIndex++;
        this.owner.showCurrentStep();
    }
}
