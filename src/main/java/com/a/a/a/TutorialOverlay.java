/*
 * Draws a tutorial layer over a running screen: a dark mask with a circular hole, and a stage
 * holding a guide character, a message label, pointer arrows and buttons. showMessage places the
 * character and text, chooses the button row, and swaps input to a multiplexer in which this
 * overlay's touchDown runs before the stage. hideMessage restores the earlier processor and then
 * runs the done callback. The hole's center and radius are FloatPairs driven by a TweenManager,
 * and render repaints the mask from them each frame while animating is set. showContinuePrompt
 * clears the helper actors between steps.
 */
package com.a.a.a;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Cubic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.utils.Scaling;

public class TutorialOverlay implements InputProcessor {
    private SpriteBatch batch;
    public Image ballArrow;
    public Image ballFrame;
    public Image bouncerArrow;
    public Image character;
    public Image chestArrow;
    public Image circleArrow1;
    private Image circleArrow2;
    public Image circleArrow3;
    public Image circleArrowRight;
    public Image continueHint;
    public Table choiceTable;
    com.a.a.Callback dismissCallback = null;
    public Image frame;
    public final Stage stage;
    private com.a.a.Callback doneCallback = null;
    public Label messageLabel = null;
    /**
     * Saved by showMessage and restored by hideMessage.
     */
    private InputProcessor previousProcessor = null;
    /**
     * Gates mask drawing and tween updates in render; the stage is gated separately by
     * interactive.
     */
    public boolean animating = true;
    /**
     * Set by showMessage, cleared by hideMessage, and reported by isInteractive.
     */
    private boolean messageShown = false;
    /**
     * When false, redrawMask returns at once, so the flat layer painted by showDimmed stays.
     */
    public boolean overlayEnabled = true;
    /**
     * dimAlpha darkens the uniform layer from showDimmed; overlayAlpha darkens the mask around the
     * hole.
     */
    private float dimAlpha = 0.7f;
    public float overlayAlpha = 0.88f;
    /**
     * The 1024x768 pixmap is painted on the CPU and copied into the top of the 1024x1024 texture,
     * which render then draws.
     */
    protected Texture maskTexture = null;
    protected Pixmap maskPixmap = null;
    public TextButton actionButton = null;
    /**
     * Gates stage act and draw in render, and tap dismissal in touchDown; showContinuePrompt sets
     * it.
     */
    public boolean interactive = true;
    private TweenManager tweens = new TweenManager();
    /**
     * holeCenter keeps x in first and y in second; holeRadius uses only first.
     */
    private com.a.a.FloatPair holeCenter = new com.a.a.FloatPair();
    private com.a.a.FloatPair holeRadius = new com.a.a.FloatPair();
    public Label textLabel = null;
    public Label subtextLabel = null;
    /**
     * Holds this overlay first and the stage second, so touchDown sees each tap before the buttons
     * do.
     */
    private InputMultiplexer multiplexer = new InputMultiplexer();

    public TutorialOverlay() {
        com.a.a.podvodnog.skin(com.a.a.SkinId.DEFAULT);
        this.stage = new Stage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false, com.a.a.podvodnog.batch);
        this.batch = this.stage.getSpriteBatch();
        // The order matters: if touchDown returns true, the tap is consumed and never reaches the
        // stage.
        this.multiplexer.addProcessor(this);
        this.multiplexer.addProcessor(this.stage);
        TextureAtlas textureAtlas = com.a.a.podvodnog.assets.manager.get("textures-main/pack.atlas", TextureAtlas.class);
        Skin skin = com.a.a.podvodnog.skin(com.a.a.SkinId.RAINBOW);
        this.frame = new Image(textureAtlas.findRegion("ventanitaInternaTobi"));
        this.frame.setScaling(Scaling.none);
        this.frame.setVisible(false);
        this.stage.addActor(this.frame);
        this.actionButton = new TextButton(METAMORFOZA.D("WinHLMessage.7"), skin.get("hover", TextButton.TextButtonStyle.class));
        this.actionButton.addListener(new HideMessageClickListener(this));
        this.actionButton.setVisible(false);
        this.stage.addActor(this.actionButton);
        // The choice row, shown for MessageButton.BUY, pairs a buy button with a second button
        // that carries the same listener type as actionButton.
        TextButton buyButton = new TextButton("BUY NOW !!", skin.get("hover", TextButton.TextButtonStyle.class));
        buyButton.addListener(new BuyClickListener(this));
        buyButton.setVisible(true);
        TextButton secondButton = new TextButton(METAMORFOZA.D("WinHLMessage.7"), skin.get("hover", TextButton.TextButtonStyle.class));
        secondButton.addListener(new HideMessageClickListener(this));
        secondButton.setVisible(true);
        this.choiceTable = new Table();
        this.choiceTable.add(buyButton);
        this.choiceTable.add().width(30.0f);
        this.choiceTable.add(secondButton);
        this.choiceTable.setVisible(false);
        this.stage.addActor(this.choiceTable);
        this.messageLabel = new Label("", skin.get("tutorial", Label.LabelStyle.class));
        this.messageLabel.setAlignment(Align.left);
        this.messageLabel.setWrap(true);
        this.messageLabel.setWidth(310.0f);
        this.stage.addActor(this.messageLabel);
        this.character = new Image(textureAtlas.findRegion("tobiTutorial"));
        this.character.setScaling(Scaling.none);
        this.stage.addActor(this.character);
        this.chestArrow = new Image(textureAtlas.findRegion("flechaCofre"));
        this.chestArrow.setScaling(Scaling.none);
        this.chestArrow.setVisible(false);
        this.stage.addActor(this.chestArrow);
        this.ballArrow = new Image(textureAtlas.findRegion("flechaBolitaTuto"));
        this.ballArrow.setScaling(Scaling.none);
        this.ballArrow.setVisible(false);
        this.stage.addActor(this.ballArrow);
        this.ballFrame = new Image(textureAtlas.findRegion("fechaBolitaTutorial"));
        this.ballFrame.setScaling(Scaling.none);
        this.ballFrame.setVisible(false);
        this.stage.addActor(this.ballFrame);
        this.bouncerArrow = new Image(textureAtlas.findRegion("flechaRebotador"));
        this.bouncerArrow.setScaling(Scaling.none);
        this.bouncerArrow.setVisible(false);
        this.stage.addActor(this.bouncerArrow);
        this.circleArrow1 = new Image(textureAtlas.findRegion("flechaCirculoTutorial"));
        this.circleArrow1.setScaling(Scaling.none);
        this.circleArrow1.setVisible(false);
        this.stage.addActor(this.circleArrow1);
        this.circleArrow2 = new Image(textureAtlas.findRegion("flechaCirculoTutorial"));
        this.circleArrow2.setScaling(Scaling.none);
        this.circleArrow2.setVisible(false);
        this.stage.addActor(this.circleArrow2);
        this.circleArrowRight = new Image(textureAtlas.findRegion("flechaCirculoTutorialDerecha"));
        this.circleArrowRight.setScaling(Scaling.none);
        this.circleArrowRight.setVisible(false);
        this.stage.addActor(this.circleArrowRight);
        this.circleArrow3 = new Image(textureAtlas.findRegion("flechaCirculoTutorial"));
        this.circleArrow3.setScaling(Scaling.none);
        this.circleArrow3.setVisible(false);
        this.stage.addActor(this.circleArrow3);
        // textLabel and subtextLabel get fixed text here, and showContinuePrompt hides them.
        this.textLabel = new Label("", skin.get("tutorial", Label.LabelStyle.class));
        this.textLabel.setAlignment(Align.left);
        this.textLabel.setWrap(true);
        this.textLabel.setColor(Color.WHITE);
        this.textLabel.setWidth(310.0f);
        this.textLabel.setText(METAMORFOZA.D("WinHLMessage.19"));
        this.stage.addActor(this.textLabel);
        this.subtextLabel = new Label("", skin.get("tutorial", Label.LabelStyle.class));
        this.subtextLabel.setAlignment(Align.left);
        this.subtextLabel.setWrap(true);
        this.subtextLabel.setColor(Color.WHITE);
        this.subtextLabel.setWidth(310.0f);
        this.subtextLabel.setText(METAMORFOZA.D("WinHLMessage.21"));
        this.stage.addActor(this.subtextLabel);
        this.continueHint = new Image(textureAtlas.findRegion("clickToContinue"));
        this.continueHint.setScaling(Scaling.none);
        this.continueHint.setVisible(false);
        // Centered on the 1024-wide layout; for a 300 px hint, x = 362.
        this.continueHint.setX((1024.0f - this.continueHint.getPrefWidth()) / 2.0f);
        this.continueHint.setY(125.0f);
        this.stage.addActor(this.continueHint);
        // Painting the mask once here fills the texture before the first render.
        this.maskTexture = new Texture(1024, 1024, Pixmap.Format.RGBA8888);
        this.maskPixmap = new Pixmap(1024, 768, Pixmap.Format.RGBA8888);
        redrawMask();
        this.holeCenter.setFirst(0.0f);
        this.holeCenter.setSecond(0.0f);
    }

    /**
     * Opens the page through Gdx.net, then dismisses the message the same way a tap would.
     */
    public void openBuyPage() {
        Gdx.net.openURI("http://www.studio.example/buy/");
        hideMessage();
    }

    protected void redrawMask() {
        if (!this.overlayEnabled) {
            return;
        }
        // Each call starts from a full dark fill at overlayAlpha, so the previous frame's hole
        // leaves no trace.
        this.maskPixmap.setColor(0.0f, 0.0f, 0.0f, this.overlayAlpha);
        this.maskPixmap.fillRectangle(0, 0, 1024, 768);
        // Without blending the transparent circle replaces the dark fill, cutting a hole
        this.maskPixmap.setColor(1.0f, 1.0f, 1.0f, 0.0f);
        // setBlending is static on Pixmap and stays None afterwards, so later fills on any pixmap
        // also overwrite rather than blend.
        Pixmap.setBlending(Pixmap.Blending.None);
        // Pixmap rows count down from the top, so with the texture drawn as in render, the hole's
        // y is measured from the screen's top edge. A center at (705, 700) with radius 50 lands 68
        // px above the bottom.
        this.maskPixmap.fillCircle((int) this.holeCenter.getFirst(), (int) this.holeCenter.getSecond(), (int) this.holeRadius.getFirst());
        this.maskTexture.draw(this.maskPixmap, 0, 0);
    }

    /**
     * Only raises the flag; the hole reappears on the next render that has animating set.
     */
    public final void showHole() {
        this.overlayEnabled = true;
    }

    /**
     * Lowers the flag first so that render's redrawMask leaves this uniform layer alone; no hole
     * is cut.
     */
    public final void showDimmed() {
        this.overlayEnabled = false;
        this.maskPixmap.setColor(0.0f, 0.0f, 0.0f, this.dimAlpha);
        this.maskPixmap.fillRectangle(0, 0, 1024, 768);
        this.maskTexture.draw(this.maskPixmap, 0, 0);
    }

    /**
     * Moves the hole center from (fromX, fromY) to (toX, toY) and grows the radius from fromRadius to
     * toRadius, both over 2 seconds with Cubic.OUT. killAll first stops earlier hole tweens so they
     * cannot fight these ones.
     */
    public final void animateHole(float fromX, float fromY, float toX, float toY, float fromRadius, float toRadius) {
        this.tweens.killAll();
        this.holeCenter.setFirst(fromX);
        this.holeCenter.setSecond(fromY);
        Tween.to(this.holeCenter, 3, 2.0f).target(toX, toY).ease(Cubic.OUT).start(this.tweens).setCallback(new HoleTweenCallback(this));
        this.holeRadius.setFirst(fromRadius);
        Tween.to(this.holeRadius, 1, 2.0f).target(toRadius).ease(Cubic.OUT).start(this.tweens);
    }

    /**
     * Uses fixed values: the hole slides from (705, 700) to (790, 700) in 0.5 s. Its radius tween
     * runs from 50 to 50, so it keeps size 50.
     */
    public final void animateHoleOut() {
        this.tweens.killAll();
        this.holeCenter.setFirst(705.0f);
        this.holeCenter.setSecond(700.0f);
        Tween.to(this.holeCenter, 3, 0.5f).target(790.0f, 700.0f).ease(Cubic.OUT).start(this.tweens).setCallback(new HoleTweenCallback(this));
        this.holeRadius.setFirst(50.0f);
        Tween.to(this.holeRadius, 1, 0.5f).target(50.0f).ease(Cubic.OUT).start(this.tweens);
    }

    /**
     * Resets the helpers between steps: every arrow, both text labels and both button rows are
     * hidden and the continue hint is shown. character, frame and messageLabel are left for the
     * caller.
     */
    public final void showContinuePrompt() {
        this.chestArrow.setVisible(false);
        this.ballArrow.setVisible(false);
        this.ballFrame.setVisible(false);
        this.bouncerArrow.setVisible(false);
        this.circleArrow1.setVisible(false);
        this.circleArrow2.setVisible(false);
        this.circleArrowRight.setVisible(false);
        this.circleArrow3.setVisible(false);
        this.textLabel.setVisible(false);
        this.subtextLabel.setVisible(false);
        this.actionButton.setVisible(false);
        this.choiceTable.setVisible(false);
        this.continueHint.setVisible(true);
        this.interactive = true;
    }

    public final void showMessage(String text, float x, float y, MessageButton mode) {
        // Refits the stage to the window and gives the mask batch the stage camera, so the mask
        // and the actors share one projection.
        com.a.a.podvodnog.fit(this.stage, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        this.batch.setProjectionMatrix(this.stage.getCamera().combined);
        this.previousProcessor = Gdx.input.getInputProcessor();
        Gdx.input.setInputProcessor(this.multiplexer);
        // The character is centered on x with its bottom at y.
        this.character.setX(x - (this.character.getPrefWidth() / 2.0f));
        this.character.setY(y);
        this.messageLabel.setText(text);
        this.messageLabel.setX(x);
        // Centers the label on x, then shifts it 20 px right. For example, x = 480 with width 300
        // gives 350.
        this.messageLabel.setX((x - (this.messageLabel.getWidth() / 2.0f)) + 20.0f);
        // Centers the label vertically on y, using its preferred height.
        this.messageLabel.setY(y - (this.messageLabel.getPrefHeight() / 2.0f));
        // The mode picks the buttons. NONE shows none, so any tap dismisses through touchDown; BUY
        // shows the choice row; any other mode shows actionButton with mode.text.
        this.choiceTable.setVisible(false);
        if (mode == MessageButton.NONE) {
            this.actionButton.setVisible(false);
        } else if (mode == MessageButton.BUY) {
            this.actionButton.setVisible(false);
            this.choiceTable.setVisible(true);
        } else {
            this.actionButton.setVisible(true);
            this.actionButton.setText(mode.text);
        }
        this.messageShown = true;
    }

    public final void setDoneCallback(com.a.a.Callback callback) {
        this.doneCallback = callback;
    }

    public final void setDismissCallback(com.a.a.Callback callback) {
        this.dismissCallback = callback;
    }

    /**
     * Reports messageShown, not the interactive field.
     */
    public final boolean isInteractive() {
        return this.messageShown;
    }

    public final void hideMessage() {
        this.messageShown = false;
        // Input is restored before the callback, so a callback that opens the next message saves
        // the right processor.
        Gdx.input.setInputProcessor(this.previousProcessor);
        if (this.doneCallback != null) {
            this.doneCallback.call();
        }
    }

    public final void render(float delta) {
        if (this.animating) {
            redrawMask();
            this.batch.begin();
            // The mask texture is 1024 high; shift it so the 768-high mask covers the screen
            this.batch.draw(this.maskTexture, 0.0f, -256.0f);
            this.batch.end();
            // Tweens advance after the mask is drawn, so new hole values show on the next frame.
            this.tweens.update(delta);
        }
        if (this.interactive) {
            // Uses the graphics delta rather than the parameter, capped at 1/30 s; a 0.1 s hitch
            // advances the stage by about 0.033 s.
            this.stage.act(Math.min(Gdx.graphics.getDeltaTime(), 0.033333335f));
            this.stage.draw();
        }
    }

    /**
     * Frees the stage, texture and pixmap that this overlay created.
     */
    public final void dispose() {
        this.stage.dispose();
        this.maskTexture.dispose();
        this.maskPixmap.dispose();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Returns false while a button row is visible, so the tap goes on to the stage and only a
        // button can dismiss; it does the same when not interactive. Otherwise any tap dismisses
        // and is consumed.
        if (this.actionButton.isVisible() || this.choiceTable.isVisible() || !this.interactive) {
            return false;
        }
        hideMessage();
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // The other input events are never handled here, so the multiplexer passes them on to the
        // stage.
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }
}
