package com.a.a.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A level being played, on its own stage: a label of its level and phase, the tap-to-launch hint,
 * and a quit dialog that Escape or Back opens. The play itself is not in this project.
 */
public class LevelScreen extends ScreenAdapter {
    /** True while a dialog is up; the level does not act then. */
    public boolean paused = false;
    final Stage stage;
    final QuitDialog quitDialog;
    private final Label label;
    private final int level;
    final LaunchHint hint;

    public LevelScreen(int level) {
        this.level = level;
        this.stage = new Stage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false, com.a.a.podvodnog.batch);
        this.label = new Label(METAMORFOZA.D("SceneLevel.0") + level, com.a.a.podvodnog.skin(com.a.a.SkinId.RAINBOW));
        this.label.setPosition(20.0f, 730.0f);
        this.stage.addActor(this.label);
        this.hint = new LaunchHint(this);
        this.stage.addListener(new QuitKeyListener(this));
        this.quitDialog = new QuitDialog(this);
    }

    public final void setPhase(LevelPhase phase) {
        this.label.setText(METAMORFOZA.D("SceneLevel.0") + this.level + " - " + phase);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.2f, 0.4f, 0.6f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        if (!this.paused) {
            this.stage.act(Math.min(delta, 1 / 30f));
        }
        this.stage.draw();
        if (this.quitDialog.isShowing()) {
            this.quitDialog.stage.act(Math.min(delta, 1 / 30f));
            this.quitDialog.stage.draw();
        }
    }

    @Override
    public void resize(int width, int height) {
        com.a.a.podvodnog.fit(this.stage, width, height);
        com.a.a.podvodnog.fit(this.quitDialog.stage, width, height);
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(this.stage);
    }

    @Override
    public void dispose() {
        this.stage.dispose();
        this.quitDialog.stage.dispose();
    }
}
