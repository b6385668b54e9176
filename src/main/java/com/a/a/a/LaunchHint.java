package com.a.a.a;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The level's tap-to-launch hint: a tap hides it and starts the level's IMPULSE phase.
 */
final class LaunchHint {
    final Image image;
    final LevelScreen level;

    LaunchHint(LevelScreen level) {
        this.level = level;
        TextureAtlas textureAtlas = com.a.a.podvodnog.assets.manager.get("textures-main/pack.atlas", TextureAtlas.class);
        this.image = new Image(textureAtlas.findRegion("clickToContinue"));
        this.image.setPosition((1024.0f - this.image.getPrefWidth()) / 2.0f, 125.0f);
        this.image.addListener(new HideTutorialClickListener(this));
        level.stage.addActor(this.image);
    }
}
