package com.a.a;

/** The player's one-time flags: messages and trophies waiting to be shown on the map. */
public enum PlayerFlag {
    MAP_WELCOME,
    MAP_UNLOCKED_2, MAP_UNLOCKED_3, MAP_UNLOCKED_4, MAP_UNLOCKED_5, MAP_UNLOCKED_6,
    MAP_TROPHY_1, MAP_TROPHY_2, MAP_TROPHY_3, MAP_TROPHY_4, MAP_TROPHY_5, MAP_TROPHY_6
}
