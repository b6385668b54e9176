/*
 * Runs a one-step tutorial on top of a level. The inherited tutorial overlay shows a single framed
 * message with a button, and it is rendered after the level only while that message is up.
 * startTutorial resets the step and shows it, and show records this screen's id in the current
 * player's data.
 */
package com.a.a.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;

/**
 * Single-step tutorial screen driven through the tutorial overlay.
 */
public class LevelRunTutorialScreen extends TutorialLevelScreen {
    int stepIndex = 0;
    String[] texts = {METAMORFOZA.D("SceneLevelRunTutorial8.0")};

    public LevelRunTutorialScreen() {
        FloatPairAccessor.register();
        // The overlay runs the done callback from hideMessage, after input has been restored.
        this.tutorial.setDoneCallback(new NextStepCallback(this));
        this.tutorial.setDismissCallback(new ContinuePromptCallback(this));
    }

    @Override
    protected final void startTutorial() {
        this.stepIndex = 0;
        showCurrentStep();
        // Read after showCurrentStep because showMessage has by then installed the overlay's
        // multiplexer, so tutorialInput holds that multiplexer.
        this.tutorialInput = Gdx.input.getInputProcessor();
    }

    final void showCurrentStep() {
        this.tutorial.showContinuePrompt();
        switch (this.stepIndex) {
            // showContinuePrompt has just made continueHint visible, so this step hides it again.
            // texts holds one entry, so 0 is the only index that has a message.
            case 0:
                // With animating false the overlay draws no mask and advances no tweens.
                this.tutorial.animating = false;
                this.tutorial.character.setVisible(false);
                this.tutorial.continueHint.setVisible(false);
                this.tutorial.actionButton.setX((1024.0f - this.tutorial.actionButton.getPrefWidth()) / 2.0f);
                this.tutorial.actionButton.setY(230.0f);
                this.tutorial.actionButton.setVisible(true);
                this.tutorial.frame.setX((1024.0f - this.tutorial.frame.getPrefWidth()) / 2.0f);
                this.tutorial.frame.setY(200.0f);
                this.tutorial.frame.setVisible(true);
                this.tutorial.messageLabel.setColor(Color.BLACK);
                this.tutorial.messageLabel.setWidth(300.0f);
                this.tutorial.showMessage(this.texts[this.stepIndex], 480.0f, 520.0f, MessageButton.NEXT);
                return;
            default:
                return;
        }
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        if (this.tutorial.isInteractive()) {
            this.tutorial.render(delta);
        }
    }

    @Override
    public void show() {
        super.show();
        com.a.a.Player player = com.a.a.podvodnog.players.current();
        // Falls back to Players.load(). If that is also null, no level id is recorded.
        if (player == null) {
            player = com.a.a.Players.load();
        }
        if (player != null) {
            player.data = com.a.a.ScreenId.LEVEL_RUN_TUTORIAL_8.ordinal();
        }
    }
}
