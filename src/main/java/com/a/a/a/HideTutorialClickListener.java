package com.a.a.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Hides the owner's late actor, then calls D on its to member with IMPULSE.
 */
final class HideTutorialClickListener extends ClickListener {
    private ratar owner;

    HideTutorialClickListener(ratar ratarVar) {
        this.owner = ratarVar;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float f, float f2) {
        this.owner.late.setVisible(false);
        this.owner.to.D(LevelPhase.IMPULSE);
    }
}
