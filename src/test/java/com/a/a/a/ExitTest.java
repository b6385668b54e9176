/*
 * Checks that tapping the map's exit button really ends the game's main loop thread.
 */
package com.a.a.a;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

import com.a.a.GameTest;
import com.a.a.podvodnog;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ExitTest extends GameTest {
    @Test
    public void exitButtonEndsTheProgram() throws InterruptedException {
        openMap(null);
        // Fetched before the tap, because the thread ends afterwards; join waits at most ten
        // seconds.
        Thread mainLoop = field(Gdx.app, "mainLoopThread");
        onGame(() -> tap((Actor) field(podvodnog.game.getScreen(), "exitButton")));
        mainLoop.join(10000);
        assertFalse(mainLoop.isAlive());
    }
}
