/*
 * Builds an ImageButton whose up, down and checked drawables are named regions of the main atlas
 * that Assets has already loaded.
 */
package com.a.a;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/** An image button from three regions of the main atlas. */
public class AtlasButton extends ImageButton {
    public AtlasButton(String normal, String checked, String pressed) {
        // ImageButton takes up, down, checked in that order, so the second constructor argument,
        // checked, is passed last.
        super(region(normal), region(pressed), region(checked));
    }

    private static TextureRegionDrawable region(String name) {
        return new TextureRegionDrawable(podvodnog.assets.manager.get("textures-main/pack.atlas", TextureAtlas.class).findRegion(name));
    }
}
