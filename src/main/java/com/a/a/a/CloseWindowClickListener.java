/*
 * Forwards a click to IslandTransition.close(), which removes the level window and returns input
 * to the map stage.
 */
package com.a.a.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CloseWindowClickListener extends ClickListener {
    private IslandTransition owner;

    CloseWindowClickListener(IslandTransition owner) {
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        this.owner.close();
    }
}
