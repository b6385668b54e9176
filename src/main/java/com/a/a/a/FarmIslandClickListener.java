/*
 * Forwards a click to MapScreen.selectIsland(0), so padlock 0 and levels 1 to 23 decide what
 * opens.
 */
package com.a.a.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class FarmIslandClickListener extends ClickListener {
    private MapScreen owner;

    FarmIslandClickListener(MapScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        this.owner.selectIsland(0);
    }
}
