package com.a.a.a;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The level's tap-to-launch hint: a tap hides it and starts the level's IMPULSE phase.
 */
final class ratar {
    final Image late;
    final mou17eete to;

    ratar(mou17eete level) {
        this.to = level;
        TextureAtlas textureAtlas = com.a.a.podvodnog.assets.manager.get("textures-main/pack.atlas", TextureAtlas.class);
        this.late = new Image(textureAtlas.findRegion("clickToContinue"));
        this.late.setPosition((1024.0f - this.late.getPrefWidth()) / 2.0f, 125.0f);
        this.late.addListener(new HideTutorialClickListener(this));
        level.stage.addActor(this.late);
    }
}
