package com.a.a;

/** The music tracks, each with its file. */
public enum Track {
    MAP("music/map.wav");

    final String file;

    Track(String file) {
        this.file = file;
    }
}
