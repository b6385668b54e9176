/*
 * Lets a level screen react to two keys. It shows the owning level's quit dialog with the message
 * from METAMORFOZA.D and marks the key as handled.
 */
package com.a.a.a;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/** Escape or Back on a level opens its quit dialog. */
final class QuitKeyListener extends InputListener {
    private LevelScreen owner;

    QuitKeyListener(LevelScreen owner) {
        this.owner = owner;
    }

    @Override
    public final boolean keyDown(InputEvent event, int keycode) {
        if (keycode != Input.Keys.ESCAPE && keycode != Input.Keys.BACK) {
            // Any other key is left unhandled, so other listeners can still take it.
            return false;
        }
        this.owner.quitDialog.show(METAMORFOZA.D("WinLevelQuit.0"));
        return true;
    }
}
