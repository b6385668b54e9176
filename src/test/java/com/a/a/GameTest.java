package com.a.a;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** Starts the real game once per test JVM and runs test steps on its thread. */
public abstract class GameTest {
    @BeforeClass
    public static void startGame() {
        if (Gdx.app != null) return;
        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.width = 1024;
        config.height = 768;
        config.useGL20 = true;
        config.forceExit = false;
        new LwjglApplication(new podvodnog(), config);
        onGame(() -> { });
    }

    /** Runs the step on the game's thread between two frames and waits for it. */
    protected static void onGame(Runnable step) {
        CountDownLatch done = new CountDownLatch(1);
        Throwable[] error = new Throwable[1];
        Gdx.app.postRunnable(() -> {
            try {
                step.run();
            } catch (Throwable t) {
                error[0] = t;
            } finally {
                done.countDown();
            }
        });
        try {
            assertTrue("the game did not run the step", done.await(30, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (error[0] != null) throw new AssertionError(error[0]);
    }

    /** Lets the game run for that long. */
    protected static void waitFor(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        onGame(() -> { });
    }

    /** player.json of Ana: level reached, score 1234, last screen, the pending flags. */
    protected static String player(int level, ScreenId last, PlayerFlag... pending) {
        int[] flags = new int[PlayerFlag.values().length];
        for (PlayerFlag flag : pending) flags[flag.ordinal()] = 1;
        return "{\"dalvikvm\": \"Ana\", \"late\": " + level + ", \"Not\": 1234, \"data\": " + last.ordinal()
            + ", \"threadid\": [0, 0, 0, 0, 0, 0], \"already\": " + java.util.Arrays.toString(flags) + "}";
    }

    /** Writes player.json (none for null), forgets the player read before and shows the map. */
    protected static Player openMap(String json) {
        if (json == null) Gdx.files.local("player.json").delete();
        else Gdx.files.local("player.json").writeString(json, false);
        Players.player = null;
        onGame(() -> podvodnog.game.showScreen(ScreenId.MAP));
        return Players.player;
    }

    /** A tap on the middle of the actor, through the input processor that has the focus. */
    protected static void tap(Actor actor) {
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        actor.getStage().stageToScreenCoordinates(point);
        InputProcessor input = Gdx.input.getInputProcessor();
        input.touchDown((int) point.x, (int) point.y, 0, 0);
        input.touchUp((int) point.x, (int) point.y, 0, 0);
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
