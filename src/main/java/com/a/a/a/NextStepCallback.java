/*
 * Moves the owning tutorial screen on by one step and then shows that step.
 */
package com.a.a.a;

final class NextStepCallback extends com.a.a.Callback {
    private LevelRunTutorialScreen owner;

    NextStepCallback(LevelRunTutorialScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void call() {
        this.owner.stepIndex++;
        this.owner.showCurrentStep();
    }
}
