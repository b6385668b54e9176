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
    static mou17eete openLevel(int number) {
        onGame(() -> tap(NavigationTest.island(0)));
        onGame(() -> tap(NavigationTest.button(MapTest.map().transition.D.Not, String.valueOf(number))));
        return (mou17eete) podvodnog.game.getScreen();
    }

    @Test
    public void escapeOpensTheQuitDialog() {
        openMap(player(30, ScreenId.MAP));
        mou17eete level = openLevel(5);
        onGame(() -> Gdx.input.getInputProcessor().keyDown(Input.Keys.ESCAPE));
        assertTrue(level.quitDialog.isShowing() && level.anr);
        assertSame(level.quitDialog.stage, Gdx.input.getInputProcessor());
        onGame(() -> tap((Actor) field(level.quitDialog, "stayButton")));
        assertFalse(level.quitDialog.isShowing() || level.anr);
        assertSame(level.stage, Gdx.input.getInputProcessor());
        onGame(() -> Gdx.input.getInputProcessor().keyDown(Input.Keys.BACK));
        onGame(() -> tap((Actor) field(level.quitDialog, "quitButton")));
        assertTrue(podvodnog.game.getScreen() instanceof glave);
        assertSame(MapTest.map().stage, Gdx.input.getInputProcessor());
    }

    @Test
    public void hintTapStartsTheImpulse() {
        openMap(player(30, ScreenId.MAP));
        mou17eete level = openLevel(5);
        onGame(() -> tap(level.hint.late));
        assertFalse(level.hint.late.isVisible());
        assertEquals("Level 5 - IMPULSE", ((Label) field(level, "label")).getText().toString());
        onGame(() -> podvodnog.game.showScreen(ScreenId.MAP));
    }

    @Test
    public void levelEightRunsItsTutorial() {
        Player data = openMap(player(30, ScreenId.MAP));
        mou17eete level = openLevel(8);
        assertEquals(ScreenId.LEVEL_RUN_TUTORIAL_8, data.enabling);
        LevelRunTutorialScreen tutorial = (LevelRunTutorialScreen) level;
        assertEquals(ScreenId.LEVEL_RUN_TUTORIAL_8.ordinal(), data.data);
        assertTrue(tutorial.JNI_OnLoad.isInteractive());
        assertEquals(METAMORFOZA.D("SceneLevelRunTutorial8.0"), tutorial.JNI_OnLoad.messageLabel.getText().toString());
        assertEquals("Next", tutorial.JNI_OnLoad.actionButton.getText().toString());
        onGame(() -> tap(tutorial.JNI_OnLoad.actionButton));
        assertFalse(tutorial.JNI_OnLoad.isInteractive());
        assertEquals(1, tutorial.stepIndex);
        assertSame(tutorial.stage, Gdx.input.getInputProcessor());
        onGame(() -> podvodnog.game.showScreen(ScreenId.MAP));
        assertEquals(0, tutorial.JNI_OnLoad.maskTexture.getTextureObjectHandle());
    }
}
