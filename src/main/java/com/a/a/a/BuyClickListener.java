/*
 * Forwards a click to its TutorialOverlay's openBuyPage(), keeping the overlay it was built with.
 */
package com.a.a.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BuyClickListener extends ClickListener {
    private TutorialOverlay owner;

    BuyClickListener(TutorialOverlay owner) {
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        this.owner.openBuyPage();
    }
}
