package com.a.a;

/** The skins, each with its JSON file. */
public enum SkinId {
    DEFAULT("skins/default.json"), RAINBOW("skins/rainbow.json");

    final String file;

    SkinId(String file) {
        this.file = file;
    }
}
