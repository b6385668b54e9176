/*
 * Shows a window on the map's overlay stage with one button per level of an island, each calling
 * MapScreen.openLevel, plus a close button. MapScreen.selectIsland calls show and then moves input
 * to the overlay stage; close removes the window and gives input back through MapScreen.setStage.
 * Only the latest window is tracked.
 */
package com.a.a.a;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * The island window on the map's overlay stage: a button for each level of the island, and a
 * close button.
 */
final class IslandTransition {
    private MapScreen map;
    private Stage stage;
    private Skin skin;
    /** The window showing, null while none is. */
    IslandWindow window = null;

    IslandTransition(MapScreen map, Stage stage, Skin skin) {
        this.map = map;
        this.stage = stage;
        this.skin = skin;
    }

    /**
     * MapScreen.render uses this to decide whether the overlay stage acts and draws.
     */
    final boolean isShowing() {
        return this.window != null;
    }

    final void show(int island) {
        this.window = new IslandWindow(island);
        this.stage.addActor(this.window.table);
    }

    /** Removes the window and gives input back to the map. */
    final void close() {
        if (this.window != null) {
            this.window.table.remove();
        }
        this.window = null;
        // Runs even when no window was showing, so input always returns to the map stage.
        this.map.setStage();
    }

    final class IslandWindow {
        final Table table = new Table();

        IslandWindow(int island) {
            TextButton.TextButtonStyle style = skin.get("hover", TextButton.TextButtonStyle.class);
            int first = com.a.a.Player.anr[island];
            // An island ends one level before the next island starts, and the last island ends at
            // 140. For island 1 that is 24 to 46, 23 buttons; for island 5, 116 to 140.
            int last = island + 1 < com.a.a.Player.anr.length ? com.a.a.Player.anr[island + 1] - 1 : 140;
            this.table.setBackground(skin.getDrawable("ventanaInternaQuit"));
            this.table.pad(30.0f);
            for (int level = first; level <= last; level++) {
                TextButton button = new TextButton(String.valueOf(level), style);
                button.addListener(new LevelClickListener(map, String.valueOf(level)));
                this.table.add(button).width(56.0f).height(40.0f).pad(3.0f);
                // Breaks the row after every eighth button: for island 1 after levels 31 and 39,
                // giving rows of 8, 8 and 7.
                if ((level - first) % 8 == 7) {
                    this.table.row();
                }
            }
            this.table.row();
            TextButton close = new TextButton(METAMORFOZA.D("WinHLMessage.7"), style);
            close.addListener(new CloseWindowClickListener(IslandTransition.this));
            // Spans eight columns so the close button centres under a full row.
            this.table.add(close).colspan(8).padTop(15.0f);
            this.table.pack();
            // Centres the packed table on the 1024x768 layout; a 600-wide table gets x = 212.
            this.table.setPosition((1024.0f - this.table.getWidth()) / 2.0f, (768.0f - this.table.getHeight()) / 2.0f);
        }
    }
}
