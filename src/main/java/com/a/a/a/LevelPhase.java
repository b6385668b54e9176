package com.a.a.a;

/** The phases of a level. */
public enum LevelPhase {
    IMPULSE
}
