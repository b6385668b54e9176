/*
 * Checks the map screen against saved player data. The map shows the player's labels, trophies and
 * padlocks. Pending flags are consumed on a visit: trophies glow once, the welcome appears once,
 * and unlock messages name the islands. The layout also survives a resize. Each test writes
 * player.json through openMap and inspects the live MapScreen through reflection.
 */
package com.a.a.a;

import static org.junit.Assert.*;

import org.junit.Test;

import com.a.a.GameTest;
import com.a.a.Player;
import com.a.a.PlayerFlag;
import com.a.a.ScreenId;
import com.a.a.podvodnog;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class MapTest extends GameTest {
    /**
     * Valid only while the map is the current screen.
     */
    static MapScreen map() {
        return (MapScreen) podvodnog.game.getScreen();
    }

    static String text(String labelField) {
        return ((Label) field(map(), labelField)).getText().toString();
    }

    @Test
    public void mapOpensWithoutPlayer() {
        // With no player.json the map still opens, and no player is loaded.
        assertNull(openMap(null));
        assertSame(map().stage, Gdx.input.getInputProcessor());
        // A frame moves the smoke on by that frame's time, once.
        onGame(() -> {
            ParticleEmitter smoke = ((ParticleEffect) field(map(), "smokeTrail")).getEmitters().first();
            // Reset so the check below sees only this one frame.
            smoke.durationTimer = 0;
            map().render(0.1f);
            // 0.1 seconds is 100 on the emitter's timer; the tolerance of 1 covers float rounding.
            assertEquals(100, smoke.durationTimer, 1);
        });
    }

    @Test
    public void mapShowsThePlayer() {
        // Raw JSON is used here because it sets the trophy array I, which the player helper leaves
        // out.
        openMap("{\"dalvikvm\": \"Ana\", \"late\": 35, \"Not\": 1234, \"data\": 3, \"I\": [1, 0, 0, 0, 0, 1],"
            + " \"threadid\": [0, 0, 0, 0, 0, 0]}");
        assertEquals("Ana", text("nameLabel"));
        assertEquals("35", text("levelLabel"));
        // A score of 1234 is padded to nine digits.
        assertEquals("000001234", text("scoreLabel"));
        assertEquals("25%", text("percentLabel"));
        assertEquals(37, ((Image) field(map(), "progressBar")).getWidth(), 0);
        Image[] on = field(map(), "trophiesOn"), off = field(map(), "trophiesOff");
        // Trophies 0 and 5 are won, so their lit image shows and the dark one is hidden.
        assertTrue(on[0].isVisible() && !off[0].isVisible() && on[5].isVisible());
        assertTrue(!on[1].isVisible() && off[1].isVisible());
        // Island 0 is open from its level on; the demo keeps islands 1..5 locked whatever the data says.
        assertFalse(map().padlocks[0].isVisible());
        for (int i = 1; i < 6; i++) assertTrue(map().padlocks[i].isVisible());
        // One level below Player.anr[0] locks island 0 again.
        openMap(player(Player.anr[0] - 1, ScreenId.MAP));
        assertTrue(map().padlocks[0].isVisible());
    }

    @Test
    public void pendingTrophiesAreWonAndGlowOnce() {
        Player data = openMap(player(10, ScreenId.MAP, PlayerFlag.MAP_TROPHY_2, PlayerFlag.MAP_TROPHY_6));
        // Each pending trophy flag becomes a won trophy, MAP_TROPHY_2 at index 1 and MAP_TROPHY_6
        // at index 5, and the flag is cleared.
        assertArrayEquals(new int[] {0, 1, 0, 0, 0, 1}, data.I);
        assertFalse(data.isPending(PlayerFlag.MAP_TROPHY_2) || data.isPending(PlayerFlag.MAP_TROPHY_6));
        Image[] on = field(map(), "trophiesOn");
        assertTrue(on[1].isVisible() && on[5].isVisible() && !on[0].isVisible());
        // Only the trophies won on this visit are marked to glow.
        assertArrayEquals(new boolean[] {false, true, false, false, false, true}, (boolean[]) field(map(), "unlocked"));
        assertTrue(((com.a.a.FloatPair) field(map(), "fade")).getFirst() > 0.5f);
        onGame(() -> podvodnog.game.showScreen(ScreenId.MAP));
        // A second visit has nothing left to mark, so the glow happens only once.
        assertArrayEquals(new boolean[6], (boolean[]) field(map(), "unlocked"));
    }

    @Test
    public void welcomeComesOnceFromTheStory() {
        openMap(player(10, ScreenId.MAIN_MENU, PlayerFlag.MAP_WELCOME));
        // The welcome flag alone is not enough: coming from the main menu shows no welcome.
        assertFalse(map().hud.isInteractive());
        Player data = openMap(player(10, ScreenId.STORY, PlayerFlag.MAP_WELCOME));
        TutorialOverlay hud = map().hud;
        assertTrue(hud.isInteractive());
        assertTrue(hud.messageLabel.getText().toString().contains("Ana"));
        assertTrue(hud.actionButton.isVisible());
        assertEquals("Close", hud.actionButton.getText().toString());
        // While the welcome is up, input goes to the overlay rather than the map's stage.
        assertNotSame(map().stage, Gdx.input.getInputProcessor());
        onGame(() -> tap(hud.actionButton));
        assertFalse(hud.isInteractive());
        assertSame(map().stage, Gdx.input.getInputProcessor());
        // The last screen is set back to STORY, so only the cleared flag can keep the welcome away
        // on the next visit.
        data.data = ScreenId.STORY.ordinal();
        onGame(() -> podvodnog.game.showScreen(ScreenId.MAP));
        assertFalse(hud.isInteractive());
    }

    @Test
    public void unlockMessagesNameTheIslands() {
        Player data = openMap(player(10, ScreenId.MAP, PlayerFlag.MAP_UNLOCKED_3));
        // One island is named alone, MAP_UNLOCKED_3 being Star Island.
        assertUnlockMessage("A new island is open: Star Island!");
        data.already[PlayerFlag.MAP_UNLOCKED_2.ordinal()] = 1;
        data.already[PlayerFlag.MAP_UNLOCKED_6.ordinal()] = 1;
        onGame(() -> podvodnog.game.showScreen(ScreenId.MAP));
        // Two islands are joined by "and".
        assertUnlockMessage("New islands are open: Orange Island and Temple Island!");
        for (int i = PlayerFlag.MAP_UNLOCKED_2.ordinal(); i <= PlayerFlag.MAP_UNLOCKED_4.ordinal(); i++) data.already[i] = 1;
        onGame(() -> podvodnog.game.showScreen(ScreenId.MAP));
        // Three or more islands are joined with commas and a final "and".
        assertUnlockMessage("New islands are open: Orange Island, Star Island, and Mushroom Island!");
        // Every message clears its flags, so all twelve end at 0.
        assertArrayEquals(new int[12], data.already);
    }

    private static void assertUnlockMessage(String message) {
        TutorialOverlay hud = map().hud;
        assertEquals(message, hud.messageLabel.getText().toString());
        assertTrue(hud.choiceTable.isVisible());
        // The first choice is the buy button; the second closes the message.
        assertEquals("BUY NOW !!", ((TextButton) hud.choiceTable.getChildren().get(0)).getText().toString());
        onGame(() -> tap(hud.choiceTable.getChildren().get(1)));
        assertFalse(hud.isInteractive());
        assertSame(map().stage, Gdx.input.getInputProcessor());
    }

    @Test
    public void resizeKeepsTheLayout() {
        openMap(null);
        onGame(() -> Gdx.graphics.setDisplayMode(800, 400, false));
        // Waits so the resize reaches the screens before checking.
        waitFor(300);
        onGame(() -> {
            assertEquals(800, Gdx.graphics.getWidth());
            // 768 stage units fill the 400 pixels; the 1024 units stand centred, with a gutter on each side.
            Vector2 centre = map().stage.screenToStageCoordinates(new Vector2(400, 200));
            assertEquals(512, centre.x, 2);
            assertEquals(384, centre.y, 2);
            // The overlay's stage keeps the full 768-unit height as well.
            assertEquals(768, map().hud.stage.getHeight(), 0);
        });
        // Restores the start size for the tests that follow.
        onGame(() -> Gdx.graphics.setDisplayMode(1024, 768, false));
        waitFor(300);
    }
}
