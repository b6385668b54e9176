package com.a.a;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * The game's assets: the main atlas, loaded before the first screen.
 */
public class Assets {
    public final AssetManager manager = new AssetManager();

    Assets() {
        manager.load("textures-main/pack.atlas", TextureAtlas.class);
        manager.finishLoading();
    }
}
