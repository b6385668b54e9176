package com.a.a.a;

import com.badlogic.gdx.InputProcessor;

/**
 * A level that runs a tutorial on its overlay: show() starts it with stack().
 */
public abstract class Meni extends mou17eete {
    protected final TutorialOverlay JNI_OnLoad = new TutorialOverlay();
    protected InputProcessor Added = null;

    /** The level is the one the player chose. */
    protected Meni() {
        super(com.a.a.podvodnog.players.current().CheckJNI);
    }

    @Override
    public void show() {
        super.show();
        stack();
    }

    @Override
    public void dispose() {
        super.dispose();
        this.JNI_OnLoad.dispose();
    }

    protected abstract void stack();
}
