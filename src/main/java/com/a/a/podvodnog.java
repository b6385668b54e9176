/*
 * Starts the game and switches between its screens. create builds the shared batch, assets,
 * players and music in static fields, sets game and opens the map. Each showScreen call shows a
 * new screen and disposes the one it replaces, except the map, which is built once and reused.
 * Skins are built lazily, one per SkinId. The two fit methods scale the fixed 1024x768 layout to
 * any window size.
 */
package com.a.a;

import com.a.a.a.FloatPairAccessor;
import com.a.a.a.LevelRunTutorialScreen;
import com.a.a.a.LevelScreen;
import com.a.a.a.MapScreen;
import com.a.a.a.StandInScreen;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * The game: its screen switcher and the services every screen shares.
 */
public class podvodnog extends Game {
    public static podvodnog game;
    public static Assets assets;
    public static Players players;
    public static MusicPlayer music;
    public static SpriteBatch batch;
    private static final Skin[] skins = new Skin[SkinId.values().length];

    private MapScreen map;

    @Override
    public void create() {
        // Runs first, before any service or screen is created.
        FloatPairAccessor.register();
        batch = new SpriteBatch();
        assets = new Assets();
        players = new Players();
        music = new MusicPlayer();
        // Set before the first showScreen, so code that runs while the map is built can already
        // reach podvodnog.game.
        game = this;
        showScreen(ScreenId.MAP);
    }

    public final void showScreen(ScreenId id) {
        showScreen(id, 0);
    }

    /**
     * Shows the screen of that id. The screen left is disposed, unless it is the map, which is
     * made once and kept.
     */
    public final void showScreen(ScreenId id, int level) {
        // Read before setScreen replaces it, so it can be disposed once the new screen is in
        // place.
        Screen left = getScreen();
        switch (id) {
        case QUIT:
            // QUIT returns at once: no new screen is set and the current one is not disposed.
            Gdx.app.exit();
            return;
        case MAP:
            if (map == null) map = new MapScreen();
            setScreen(map);
            break;
        case LEVEL_RUN:
            setScreen(new LevelScreen(level));
            break;
        case LEVEL_RUN_TUTORIAL_8:
            setScreen(new LevelRunTutorialScreen());
            break;
        default:
            setScreen(new StandInScreen(id));
        }
        // Null only on the first call. The map is never disposed here, so going from the map to
        // the map keeps it alive.
        if (left != null && left != map) left.dispose();
    }

    public static Skin skin(SkinId id) {
        // The cache is indexed by ordinal, so a skin is built only on its first request and shared
        // after that.
        if (skins[id.ordinal()] == null) {
            Skin skin = new Skin(assets.manager.get("textures-main/pack.atlas", TextureAtlas.class));
            // Added before load so the skin file can refer to the font by that name.
            skin.add("default-font", new BitmapFont());
            skin.load(Gdx.files.internal(id.file));
            skins[id.ordinal()] = skin;
        }
        return skins[id.ordinal()];
    }

    /** Fits the 1024x768 layout, centred, into a window of that size. */
    public static void fit(OrthographicCamera camera, int width, int height) {
        // For example, 800x400 gives scale min(0.78, 0.52) = 0.52 and a 1536x768 view: the full
        // height is used and 256 extra units stand on each side of the centred layout.
        float scale = Math.min(width / 1024f, height / 768f);
        camera.viewportWidth = width / scale;
        camera.viewportHeight = height / scale;
        camera.position.set(512, 384, 0);
        camera.update();
    }

    public static void fit(Stage stage, int width, int height) {
        // Keeps the 1024x768 aspect over the whole window, then centres the camera on the layout
        // as the camera version does.
        stage.setViewport(1024, 768, true, 0, 0, width, height);
        stage.getCamera().position.set(512, 384, 0);
    }
}
