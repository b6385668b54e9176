package com.a.a;

/** The skins, each with its JSON file. */
public enum koje {
    DEFAULT("skins/default.json"), RAINBOW("skins/rainbow.json");

    final String file;

    koje(String file) {
        this.file = file;
    }
}
