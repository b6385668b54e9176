package com.a.a.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The map's button listeners call MapScreen's static methods, so the map itself is not kept.
 */
final class ExitClickListener extends ClickListener {
    ExitClickListener(MapScreen map) {
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        MapScreen.quit();
    }
}
