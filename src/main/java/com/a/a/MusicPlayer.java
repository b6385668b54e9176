/*
 * Plays one looped track, releasing the previous Music first; track records what is playing.
 */
package com.a.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

/**
 * Plays one track at a time, looped.
 */
public class MusicPlayer {
    public Track track;
    private Music music;

    public final void play(Track track) {
        // Null only before the first call.
        if (music != null) music.dispose();
        music = Gdx.audio.newMusic(Gdx.files.internal(track.file));
        music.setLooping(true);
        music.play();
        // MapScreen compares this to avoid restarting a playing track.
        this.track = track;
    }
}
