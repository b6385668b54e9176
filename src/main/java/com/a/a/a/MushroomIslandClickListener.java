package com.a.a.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MushroomIslandClickListener extends ClickListener {
    private MapScreen owner;

    MushroomIslandClickListener(MapScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float f, float f2) {
        this.owner.selectIsland(3);
    }
}
