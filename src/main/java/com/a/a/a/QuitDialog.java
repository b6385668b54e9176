/*
 * Builds a modal quit confirmation for a LevelScreen: a background image and a table with a
 * wrapped message and two buttons, all on the dialog's own stage and hidden until show. show fills
 * in the text, pauses the screen and routes input to the stage. hide reverses both steps, so each
 * hide is meant to follow a show. Both buttons receive this dialog through their listeners.
 */
package com.a.a.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.utils.Scaling;

public class QuitDialog {
    public Table dialogTable;
    private LevelScreen screen;
    public final Stage stage;
    private Label messageLabel = null;
    private TextButton quitButton = null;
    private TextButton stayButton = null;
    public InputProcessor previousProcessor = null;
    /**
     * The screen's paused value as it was when show ran.
     */
    private boolean previousFlag = false;

    public QuitDialog(LevelScreen screen) {
        // The private constructor builds the actors; only this constructor sets screen.
        this();
        this.screen = screen;
    }

    private QuitDialog() {
        com.a.a.podvodnog.skin(com.a.a.SkinId.DEFAULT);
        this.stage = new Stage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false, com.a.a.podvodnog.batch);
        TextureAtlas textureAtlas = com.a.a.podvodnog.assets.manager.get("textures-main/pack.atlas", TextureAtlas.class);
        Skin skin = com.a.a.podvodnog.skin(com.a.a.SkinId.RAINBOW);
        this.messageLabel = new Label("", skin);
        this.messageLabel.setAlignment(Align.left);
        this.messageLabel.setWrap(true);
        this.quitButton = new TextButton(METAMORFOZA.D("WinLevelQuit.2"), skin.get("hover", TextButton.TextButtonStyle.class));
        this.quitButton.addListener(new QuitLevelClickListener(this));
        this.quitButton.pack();
        this.stayButton = new TextButton(METAMORFOZA.D("WinLevelQuit.4"), skin.get("hover", TextButton.TextButtonStyle.class));
        this.stayButton.addListener(new StayClickListener(this));
        this.stayButton.pack();
        Image image = new Image(textureAtlas.findRegion("ventanaInternaQuit"));
        image.setScaling(Scaling.none);
        this.stage.addActor(image);
        this.dialogTable = new Table();
        this.dialogTable.setWidth(image.getPrefWidth());
        this.dialogTable.setHeight(image.getImageHeight());
        // Negative top padding pulls the message row 40 px up into the image.
        this.dialogTable.row().padTop(-40.0f);
        this.dialogTable.add(this.messageLabel).width(357.0f).height(90.0f).padLeft(30.0f).padRight(30.0f).center();
        this.dialogTable.row();
        Table table = new Table();
        table.add(this.quitButton);
        table.add().width(20.0f);
        table.add(this.stayButton);
        table.row();
        this.dialogTable.add(table).padTop(40.0f);
        this.dialogTable.setVisible(false);
        this.stage.addActor(this.dialogTable);
        // Both actors are centered in a 1024x768 layout and lifted 90 px. For example, a 500x300
        // image gets x = 262 and y = 234 + 90 = 324.
        image.setX((1024.0f - image.getPrefWidth()) / 2.0f);
        image.setY(((768.0f - image.getPrefHeight()) / 2.0f) + 90.0f);
        this.dialogTable.setX((1024.0f - this.dialogTable.getPrefWidth()) / 2.0f);
        this.dialogTable.setY(((768.0f - this.dialogTable.getPrefHeight()) / 2.0f) + 90.0f);
    }

    public final void show(String message) {
        this.messageLabel.setText(message);
        this.dialogTable.setVisible(true);
        // The assert only runs when assertions are enabled; screen is set by the public
        // constructor.
        assert this.screen != null;
        // The old flag is kept so hide clears paused only if it was false before show.
        this.previousFlag = this.screen.paused;
        this.screen.paused = true;
        // Saved so hide can put back whatever handled input before the dialog opened.
        this.previousProcessor = Gdx.input.getInputProcessor();
        Gdx.input.setInputProcessor(this.stage);
    }

    /**
     * The visibility of dialogTable is the dialog's only open or closed state.
     */
    public final boolean isShowing() {
        return this.dialogTable.isVisible();
    }

    public final void hide() {
        this.dialogTable.setVisible(false);
        if (this.screen != null && !this.previousFlag) {
            this.screen.paused = false;
        }
        // If show never ran, previousProcessor is still null and input goes to no processor.
        Gdx.input.setInputProcessor(this.previousProcessor);
    }
}
