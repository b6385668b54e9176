package com.a.a.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * STAND-IN for the screens that are not in this project (main menu, players, pieces, story): it
 * shows the screen's id; the main menu also has a Players button; a tap elsewhere opens the map.
 */
public class StandInScreen extends ScreenAdapter {
    private final Stage stage = new Stage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false, com.a.a.podvodnog.batch);

    public StandInScreen(com.a.a.ScreenId id) {
        Skin skin = com.a.a.podvodnog.skin(com.a.a.SkinId.RAINBOW);
        Actor background = new Actor();
        background.setSize(1024.0f, 768.0f);
        background.addListener(new OpenMapClickListener());
        this.stage.addActor(background);
        Label label = new Label(id.name(), skin);
        label.setPosition(20.0f, 730.0f);
        label.setTouchable(Touchable.disabled);
        this.stage.addActor(label);
        if (id == com.a.a.ScreenId.MAIN_MENU) {
            TextButton players = new TextButton("Players", skin.get("hover", TextButton.TextButtonStyle.class));
            players.addListener(new PlayersClickListener());
            players.setPosition((1024.0f - players.getPrefWidth()) / 2.0f, 360.0f);
            this.stage.addActor(players);
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.stage.act(delta);
        this.stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        com.a.a.podvodnog.fit(this.stage, width, height);
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(this.stage);
    }

    @Override
    public void dispose() {
        this.stage.dispose();
    }

    static final class OpenMapClickListener extends ClickListener {
        @Override
        public final void clicked(InputEvent event, float x, float y) {
            com.a.a.podvodnog.game.showScreen(com.a.a.ScreenId.MAP);
        }
    }
}
