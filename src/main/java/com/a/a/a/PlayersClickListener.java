package com.a.a.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayersClickListener extends ClickListener {
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Passes ScreenId.PLAYERS to podvodnog.game.showScreen. The click position is ignored.
        com.a.a.podvodnog.game.showScreen(com.a.a.ScreenId.PLAYERS);
    }
}
