/*
 * Names the screens a player record or map button can request.
 */
package com.a.a;

public enum ScreenId {
    MAIN_MENU, PLAYERS, STORY, MAP, PIECES, QUIT, LEVEL_RUN, LEVEL_RUN_TUTORIAL_8
}
