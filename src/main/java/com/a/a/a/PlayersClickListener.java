package com.a.a.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayersClickListener extends ClickListener {
    @Override
    public final void clicked(InputEvent inputEvent, float f, float f2) {
        // Passes ScreenId.PLAYERS to podvodnog.game.showScreen. The click position is ignored.
        com.a.a.podvodnog.game.showScreen(com.a.a.ScreenId.PLAYERS);
    }
}
