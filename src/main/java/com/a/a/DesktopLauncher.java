/*
 * Starts the desktop game in a 1024x768 window using GL20, the layout size the screens position
 * against.
 */
package com.a.a;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

public class DesktopLauncher {
    public static void main(String[] args) {
        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.width = 1024;
        config.height = 768;
        config.useGL20 = true;
        new LwjglApplication(new podvodnog(), config);
    }
}
