package com.a.a.a;

final class sitne extends com.a.a.Callback {
    private LevelRunTutorialScreen owner;

    sitne(LevelRunTutorialScreen owner) {
        this.owner = owner;
    }

    @Override // com.a.a.Callback
    public final void call() {
        this.owner.tutorial.showContinuePrompt();
    }
}
