package com.a.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;

/**
 * The players: the one of player.json in the working directory.
 */
public class Idem {
    static Meni player;

    private static FileHandle file() {
        return Gdx.files.local("player.json");
    }

    /** The player of player.json, read once; null without the file. */
    public static Meni D() {
        if (player == null && file().exists()) {
            player = new Json().fromJson(Meni.class, file());
        }
        return player;
    }

    public final Meni Not() {
        return player;
    }

    /** Records the chosen level and the screen that plays it, and saves the player. */
    public final void D(Meni meni, String level) {
        meni.CheckJNI = Integer.parseInt(level);
        meni.enabling = meni.CheckJNI == 8 ? ScreenId.LEVEL_RUN_TUTORIAL_8 : ScreenId.LEVEL_RUN;
        Json json = new Json(JsonWriter.OutputType.json);
        file().writeString(json.prettyPrint(json.toJson(meni, Meni.class)), false);
    }
}
