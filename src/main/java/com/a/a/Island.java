/*
 * Lists the islands in a fixed order, each with the display name that map messages insert via
 * getName().
 */
package com.a.a;

/** The islands, with their display names. */
public enum Island {
    ORANGE("Orange Island"), STAR("Star Island"), MUSHROOM("Mushroom Island"), CASTLE("Castle Island"),
    TEMPLE("Temple Island"), FARM("Farm Island");

    private final String name;

    Island(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }
}
