/*
 * Holds a level number as text and, on click, passes it to MapScreen.openLevel, which closes the
 * window and parses it with Integer.parseInt.
 */
package com.a.a.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class LevelClickListener extends ClickListener {
    private MapScreen owner;
    private String level;

    LevelClickListener(MapScreen owner, String level) {
        this.owner = owner;
        this.level = level;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        this.owner.openLevel(this.level);
    }
}
