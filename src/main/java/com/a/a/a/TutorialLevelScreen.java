package com.a.a.a;

import com.badlogic.gdx.InputProcessor;

/**
 * A level that runs a tutorial on its overlay: show() starts it with startTutorial().
 */
public abstract class TutorialLevelScreen extends LevelScreen {
    protected final TutorialOverlay tutorial = new TutorialOverlay();
    protected InputProcessor tutorialInput = null;

    /** The level is the one the player chose. */
    protected TutorialLevelScreen() {
        super(com.a.a.podvodnog.players.current().CheckJNI);
    }

    @Override
    public void show() {
        super.show();
        startTutorial();
    }

    @Override
    public void dispose() {
        super.dispose();
        this.tutorial.dispose();
    }

    protected abstract void startTutorial();
}
