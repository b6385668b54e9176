package com.a.a.a;

final class cestice extends com.a.a.Callback {
    private LevelRunTutorialScreen owner;

    cestice(LevelRunTutorialScreen owner) {
        this.owner = owner;
    }

    @Override // com.a.a.Callback
    public final void call() {
        this.owner.stepIndex++;
        this.owner.showCurrentStep();
    }
}
