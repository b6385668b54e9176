package com.a.a;

/** The music tracks, each with its file. */
public enum praznini {
    MAP("music/map.wav");

    final String file;

    praznini(String file) {
        this.file = file;
    }
}
