/*
 * A Callback whose call() asks the level tutorial screen's tutorial to show its continue prompt.
 */
package com.a.a.a;

final class ContinuePromptCallback extends com.a.a.Callback {
    private LevelRunTutorialScreen owner;

    ContinuePromptCallback(LevelRunTutorialScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void call() {
        this.owner.tutorial.showContinuePrompt();
    }
}
