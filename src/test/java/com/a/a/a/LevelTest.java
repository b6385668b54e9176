/*
 * Drives level screens through real input: it enters a level from the map, uses the quit dialog
 * with both keys, taps the hint, and follows the level-8 tutorial. Each test returns to the map so
 * the level screen gets disposed.
 */
package com.a.a.a;

import static org.junit.Assert.*;

import org.junit.Test;

import com.a.a.GameTest;
import com.a.a.Player;
import com.a.a.ScreenId;
import com.a.a.podvodnog;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class LevelTest extends GameTest {
    /** Opens the level from the map, through island 0's window. */
    static LevelScreen openLevel(int number) {
        onGame(() -> tap(NavigationTest.island(0)));
        // The window lists one button per level, labelled with its number.
        onGame(() -> tap(NavigationTest.button(MapTest.map().transition.window.table, String.valueOf(number))));
        // Read after both taps have run on the game thread, so this is the screen the last tap
        // opened.
        return (LevelScreen) podvodnog.game.getScreen();
    }

    @Test
    public void escapeOpensTheQuitDialog() {
        openMap(player(30, ScreenId.MAP));
        LevelScreen level = openLevel(5);
        // The key goes to whichever processor has the focus, here the level's stage.
        onGame(() -> Gdx.input.getInputProcessor().keyDown(Input.Keys.ESCAPE));
        assertTrue(level.quitDialog.isShowing() && level.paused);
        assertSame(level.quitDialog.stage, Gdx.input.getInputProcessor());
        // Stay must hide the dialog, unpause the level and give input back to the level's stage.
        onGame(() -> tap((Actor) field(level.quitDialog, "stayButton")));
        assertFalse(level.quitDialog.isShowing() || level.paused);
        assertSame(level.stage, Gdx.input.getInputProcessor());
        // Back opens the same dialog that Escape did.
        onGame(() -> Gdx.input.getInputProcessor().keyDown(Input.Keys.BACK));
        onGame(() -> tap((Actor) field(level.quitDialog, "quitButton")));
        assertTrue(podvodnog.game.getScreen() instanceof MapScreen);
        assertSame(MapTest.map().stage, Gdx.input.getInputProcessor());
    }

    @Test
    public void hintTapStartsTheImpulse() {
        openMap(player(30, ScreenId.MAP));
        LevelScreen level = openLevel(5);
        onGame(() -> tap(level.hint.image));
        assertFalse(level.hint.image.isVisible());
        assertEquals("Level 5 - IMPULSE", ((Label) field(level, "label")).getText().toString());
        // Leaving for the map disposes the level before the next test.
        onGame(() -> podvodnog.game.showScreen(ScreenId.MAP));
    }

    @Test
    public void levelEightRunsItsTutorial() {
        Player data = openMap(player(30, ScreenId.MAP));
        LevelScreen level = openLevel(8);
        // Level 8 is opened as LevelRunTutorialScreen, and its id is recorded in the player data.
        assertEquals(ScreenId.LEVEL_RUN_TUTORIAL_8, data.enabling);
        LevelRunTutorialScreen screen = (LevelRunTutorialScreen) level;
        assertEquals(ScreenId.LEVEL_RUN_TUTORIAL_8.ordinal(), data.data);
        assertTrue(screen.tutorial.isInteractive());
        assertEquals(METAMORFOZA.D("SceneLevelRunTutorial8.0"), screen.tutorial.messageLabel.getText().toString());
        assertEquals("Next", screen.tutorial.actionButton.getText().toString());
        // The Next button runs NextStepCallback, which takes stepIndex from 0 to 1.
        onGame(() -> tap(screen.tutorial.actionButton));
        assertFalse(screen.tutorial.isInteractive());
        assertEquals(1, screen.stepIndex);
        assertSame(screen.stage, Gdx.input.getInputProcessor());
        onGame(() -> podvodnog.game.showScreen(ScreenId.MAP));
        // After the switch the level is disposed, and its mask texture reports handle 0.
        assertEquals(0, screen.tutorial.maskTexture.getTextureObjectHandle());
    }
}
