package com.a.a.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class QuitLevelClickListener extends ClickListener {
    private QuitDialog owner;

    QuitLevelClickListener(QuitDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float f, float f2) {
        this.owner.hide();
        com.a.a.podvodnog.game.showScreen(com.a.a.ScreenId.MAP);
    }
}
