/*
 * Forwards a click to its TutorialOverlay's hideMessage().
 */
package com.a.a.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class HideMessageClickListener extends ClickListener {
    private TutorialOverlay owner;

    HideMessageClickListener(TutorialOverlay owner) {
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        this.owner.hideMessage();
    }
}
