package com.a.a;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/** An image button from three regions of the main atlas. */
public class bezimen extends ImageButton {
    public bezimen(String normal, String checked, String pressed) {
        super(region(normal), region(pressed), region(checked));
    }

    private static TextureRegionDrawable region(String name) {
        return new TextureRegionDrawable(podvodnog.dalvikvm.D.get("textures-main/pack.atlas", TextureAtlas.class).findRegion(name));
    }
}
