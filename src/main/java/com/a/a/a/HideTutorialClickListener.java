package com.a.a.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Hides the owner's image, then sets its level's phase to IMPULSE.
 */
final class HideTutorialClickListener extends ClickListener {
    private LaunchHint owner;

    HideTutorialClickListener(LaunchHint hint) {
        this.owner = hint;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        this.owner.image.setVisible(false);
        this.owner.level.setPhase(LevelPhase.IMPULSE);
    }
}
