package com.a.a.a;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * The island window on the map's overlay stage: a button for each level of the island, and a
 * close button.
 */
final class svemu {
    private glave game;
    private Stage stage;
    private Skin skin;
    /** The window showing, null while none is. */
    IslandWindow D = null;

    svemu(glave game, Stage stage, Skin skin) {
        this.game = game;
        this.stage = stage;
        this.skin = skin;
    }

    final boolean D() {
        return this.D != null;
    }

    final void dalvikvm(int island) {
        this.D = new IslandWindow(island);
        this.stage.addActor(this.D.Not);
    }

    /** Removes the window and gives input back to the map. */
    final void dalvikvm() {
        if (this.D != null) {
            this.D.Not.remove();
        }
        this.D = null;
        this.game.setStage();
    }

    final class IslandWindow {
        final Table Not = new Table();

        IslandWindow(int island) {
            TextButton.TextButtonStyle style = skin.get("hover", TextButton.TextButtonStyle.class);
            int first = com.a.a.Player.anr[island];
            int last = island + 1 < com.a.a.Player.anr.length ? com.a.a.Player.anr[island + 1] - 1 : 140;
            this.Not.setBackground(skin.getDrawable("ventanaInternaQuit"));
            this.Not.pad(30.0f);
            for (int level = first; level <= last; level++) {
                TextButton button = new TextButton(String.valueOf(level), style);
                button.addListener(new LevelClickListener(game, String.valueOf(level)));
                this.Not.add(button).width(56.0f).height(40.0f).pad(3.0f);
                if ((level - first) % 8 == 7) {
                    this.Not.row();
                }
            }
            this.Not.row();
            TextButton close = new TextButton(METAMORFOZA.D("WinHLMessage.7"), style);
            close.addListener(new CloseWindowClickListener(svemu.this));
            this.Not.add(close).colspan(8).padTop(15.0f);
            this.Not.pack();
            this.Not.setPosition((1024.0f - this.Not.getWidth()) / 2.0f, (768.0f - this.Not.getHeight()) / 2.0f);
        }
    }
}
