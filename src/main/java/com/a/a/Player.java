package com.a.a;

/**
 * One player's data, kept in player.json.
 */
public class Player {
    /** The first level of each island, which is also the level that opens it. */
    public static final int[] anr = {1, 24, 47, 70, 93, 116};

    public String dalvikvm = "";
    public int late;
    public int Not;
    public int data;
    public int[] I = new int[6];
    public int[] threadid = new int[6];
    public int[] already = new int[PlayerFlag.values().length];
    public ScreenId enabling;
    public int CheckJNI;

    /** The share of the 140 levels reached, 0..1. */
    public final float progress() {
        return late / 140f;
    }

    public final boolean isPending(PlayerFlag flag) {
        return already[flag.ordinal()] == 1;
    }

    public final void clear(PlayerFlag flag) {
        already[flag.ordinal()] = 0;
    }

    /** Sets the padlocks. This is the demo: islands 1..5 stay locked. */
    public final void dalvikvm() {
        threadid[0] = late < anr[0] ? 1 : 0;
        for (int i = 1; i < threadid.length; i++) {
            threadid[i] = 1;
        }
    }
}
