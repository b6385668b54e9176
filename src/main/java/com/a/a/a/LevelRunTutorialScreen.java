package com.a.a.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;

/**
 * Single-step tutorial screen driven through the JNI_OnLoad overlay.
 */
public class LevelRunTutorialScreen extends Meni {
    int stepIndex = 0;
    String[] texts = {METAMORFOZA.D("SceneLevelRunTutorial8.0")};

    public LevelRunTutorialScreen() {
        FloatPairAccessor.register();
        this.JNI_OnLoad.setDoneCallback(new cestice(this));
        this.JNI_OnLoad.setDismissCallback(new sitne(this));
    }

    @Override
    protected final void stack() {
        this.stepIndex = 0;
        showCurrentStep();
        // This reads the processor after showCurrentStep, so it captures the multiplexer that
        // showMessage installed.
        this.Added = Gdx.input.getInputProcessor();
    }

    final void showCurrentStep() {
        // Clears all arrows and buttons first. Step 0 then hides the hint and character and shows
        // only the framed message and button.
        this.JNI_OnLoad.showContinuePrompt();
        switch (this.stepIndex) {
            case 0:
                // With animating off, no mask or hole is drawn; only the stage renders.
                this.JNI_OnLoad.animating = false;
                this.JNI_OnLoad.character.setVisible(false);
                this.JNI_OnLoad.continueHint.setVisible(false);
                this.JNI_OnLoad.actionButton.setX((1024.0f - this.JNI_OnLoad.actionButton.getPrefWidth()) / 2.0f);
                this.JNI_OnLoad.actionButton.setY(230.0f);
                this.JNI_OnLoad.actionButton.setVisible(true);
                this.JNI_OnLoad.frame.setX((1024.0f - this.JNI_OnLoad.frame.getPrefWidth()) / 2.0f);
                this.JNI_OnLoad.frame.setY(200.0f);
                this.JNI_OnLoad.frame.setVisible(true);
                this.JNI_OnLoad.messageLabel.setColor(Color.BLACK);
                this.JNI_OnLoad.messageLabel.setWidth(300.0f);
                this.JNI_OnLoad.showMessage(this.texts[this.stepIndex], 480.0f, 520.0f, MessageButton.NEXT);
                return;
            // Any index past the one text entry does nothing.
            default:
                return;
        }
    }

    @Override
    public void render(float f) {
        super.render(f);
        // The overlay renders only while its message is shown.
        if (this.JNI_OnLoad.isInteractive()) {
            this.JNI_OnLoad.render(f);
        }
    }

    @Override
    public void show() {
        super.show();
        com.a.a.Player menu = com.a.a.podvodnog.players.current();
        // Falls back to Players.load(). If that is also null, no level id is recorded.
        if (menu == null) {
            menu = com.a.a.Players.load();
        }
        if (menu != null) {
            menu.data = com.a.a.ScreenId.LEVEL_RUN_TUTORIAL_8.ordinal();
        }
    }
}
