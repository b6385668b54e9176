/*
 * Quit button of the quit dialog: it hides the dialog and then leaves for the map, and showScreen
 * disposes the level screen on the way.
 */
package com.a.a.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class QuitLevelClickListener extends ClickListener {
    private QuitDialog owner;

    QuitLevelClickListener(QuitDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        this.owner.hide();
        com.a.a.podvodnog.game.showScreen(com.a.a.ScreenId.MAP);
    }
}
