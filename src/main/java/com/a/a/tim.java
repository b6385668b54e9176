package com.a.a;

/** The islands, with their display names. */
public enum tim {
    ORANGE("Orange Island"), STAR("Star Island"), MUSHROOM("Mushroom Island"), CASTLE("Castle Island"),
    TEMPLE("Temple Island"), FARM("Farm Island");

    private final String name;

    tim(String name) {
        this.name = name;
    }

    public final String D() {
        return name;
    }
}
