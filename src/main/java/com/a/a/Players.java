package com.a.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;

/**
 * The players: the one of player.json in the working directory.
 */
public class Players {
    static Player player;

    private static FileHandle file() {
        return Gdx.files.local("player.json");
    }

    /** The player of player.json, read once; null without the file. */
    public static Player load() {
        if (player == null && file().exists()) {
            player = new Json().fromJson(Player.class, file());
        }
        return player;
    }

    public final Player current() {
        return player;
    }

    /** Records the chosen level and the screen that plays it, and saves the player. */
    public final void chooseLevel(Player player, String level) {
        player.CheckJNI = Integer.parseInt(level);
        player.enabling = player.CheckJNI == 8 ? ScreenId.LEVEL_RUN_TUTORIAL_8 : ScreenId.LEVEL_RUN;
        Json json = new Json(JsonWriter.OutputType.json);
        file().writeString(json.prettyPrint(json.toJson(player, Player.class)), false);
    }
}
