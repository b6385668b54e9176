/*
 * Drives the map screen's navigation through the running game. Each test opens the map for a
 * player made by the GameTest helpers and taps actors inside onGame. It then checks the tutorial
 * HUD text, the screen shown, and which stage holds Gdx.input. Private actors are reached by field
 * name through field, so renaming a field in MapScreen or StandInScreen breaks these lookups.
 */
package com.a.a.a;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.a.a.GameTest;
import com.a.a.Player;
import com.a.a.ScreenId;
import com.a.a.podvodnog;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class NavigationTest extends GameTest {
    /**
     * Casts whatever screen is current, so it only works while the map is showing; any other
     * screen throws ClassCastException.
     */
    static MapScreen map() {
        return (MapScreen) podvodnog.game.getScreen();
    }

    /** The island whose listener selects that island (the index of its padlock). */
    static Actor island(int selected) {
        // Maps a selection index to a slot in the islands array: selected 0 gives islands[2] and
        // selected 5 gives islands[0]. Only 0 to 5 are valid.
        int[] islandOf = {2, 4, 5, 3, 1, 0};
        return ((Actor[]) field(map(), "islands"))[islandOf[selected]];
    }

    /**
     * Searches only the window's direct children and returns the first TextButton whose text
     * matches exactly; a missing button fails the test.
     */
    static TextButton button(Actor window, String text) {
        for (Actor child : ((com.badlogic.gdx.scenes.scene2d.Group) window).getChildren())
            if (child instanceof TextButton && ((TextButton) child).getText().toString().equals(text)) return (TextButton) child;
        throw new AssertionError("no button " + text);
    }

    @Test
    public void lockedIslandTellsWhy() {
        // One level below Player.anr[0], the level the locked message names, so island 0 is still
        // locked.
        openMap(player(Player.anr[0] - 1, ScreenId.MAP));
        TutorialOverlay hud = map().hud;
        List<String> opened = new ArrayList<>();
        Net net = Gdx.net;
        // A proxy records every openURI argument and returns null for all Net calls, so the first
        // choice can be counted without leaving the test. The finally block restores the real Net
        // even when an assertion fails.
        Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class[] {Net.class}, (proxy, method, args) -> {
            if (method.getName().equals("openURI")) opened.add((String) args[0]);
            return null;
        });
        try {
            onGame(() -> tap(island(0)));
            assertEquals("This island opens when you reach level " + Player.anr[0] + ".", hud.messageLabel.getText().toString());
            onGame(() -> tap(hud.choiceTable.getChildren().get(0)));
            assertEquals(1, opened.size());
        } finally {
            Gdx.net = net;
        }
        // After a choice the HUD stops taking input and the map stage has it back.
        assertFalse(hud.isInteractive());
        assertSame(map().stage, Gdx.input.getInputProcessor());
        // Islands 1 to 5 show the demo message whatever the level. The second choice dismisses it.
        // The copy to selected is needed because the lambda needs an effectively final value.
        for (int i = 1; i < 6; i++) {
            int selected = i;
            onGame(() -> tap(island(selected)));
            assertTrue(hud.messageLabel.getText().toString().contains("not available in the demo version"));
            onGame(() -> tap(hud.choiceTable.getChildren().get(1)));
            assertFalse(hud.isInteractive());
        }
        assertSame(map().stage, Gdx.input.getInputProcessor());
    }

    @Test
    public void openIslandShowsItsWindow() {
        // At level 30, island 0 is open.
        openMap(player(30, ScreenId.MAP));
        onGame(() -> tap(island(0)));
        assertTrue(map().transition.isShowing());
        Actor window = map().transition.window.table;
        assertSame(map().overlayStage, window.getStage());
        assertSame(map().overlayStage, Gdx.input.getInputProcessor());
        // The window holds level buttons from "1" up to Player.anr[1] - 1.
        button(window, "1");
        button(window, String.valueOf(Player.anr[1] - 1));
        // Gives the window's fade-in time to reach full alpha.
        waitFor(500);
        assertEquals(1, window.getColor().a, 0.01);
        onGame(() -> tap(button(window, "Close")));
        assertFalse(map().transition.isShowing());
        assertNull(window.getStage());
        assertSame(map().stage, Gdx.input.getInputProcessor());
    }

    @Test
    public void levelButtonOpensTheLevel() {
        // Tapping "5" sets CheckJNI to 5 and enabling to LEVEL_RUN. The file read checks that both
        // were written to player.json.
        Player data = openMap(player(30, ScreenId.MAP));
        onGame(() -> tap(island(0)));
        onGame(() -> tap(button(map().transition.window.table, "5")));
        assertEquals(5, data.CheckJNI);
        assertEquals(ScreenId.LEVEL_RUN, data.enabling);
        String saved = Gdx.files.local("player.json").readString();
        assertTrue(saved.contains("\"CheckJNI\": 5") && saved.contains("\"enabling\": \"LEVEL_RUN\""));
        LevelScreen level = (LevelScreen) podvodnog.game.getScreen();
        assertEquals("Level 5", ((Label) field(level, "label")).getText().toString());
        assertSame(level.stage, Gdx.input.getInputProcessor());
        // Coming back to the map must hand input back to the map stage and let the island open
        // again. The final close leaves no window open.
        onGame(() -> podvodnog.game.showScreen(ScreenId.MAP));
        assertSame(map().stage, Gdx.input.getInputProcessor());
        onGame(() -> tap(island(0)));
        assertTrue(map().transition.isShowing());
        onGame(() -> map().transition.close());
    }

    static String standIn() {
        // In StandInScreen, actor 0 is the background and actor 1 is the label with the screen's
        // id.
        Stage stage = field(podvodnog.game.getScreen(), "stage");
        return ((Label) stage.getActors().get(1)).getText().toString();
    }

    @Test
    public void mapButtonsOpenTheirScreens() {
        openMap(player(30, ScreenId.MAP));
        onGame(() -> tap((Actor) field(map(), "rainbowButton")));
        assertEquals("PIECES", standIn());
        Stage pieces = field(podvodnog.game.getScreen(), "stage");
        onGame(() -> tap(pieces.getActors().get(0)));
        assertTrue(podvodnog.game.getScreen() instanceof MapScreen);
        onGame(() -> tap((Actor) field(map(), "menuButton")));
        assertEquals("MAIN_MENU", standIn());
        Stage menu = field(podvodnog.game.getScreen(), "stage");
        onGame(() -> tap(button(menu.getRoot(), "Players")));
        assertEquals("PLAYERS", standIn());
    }
}
