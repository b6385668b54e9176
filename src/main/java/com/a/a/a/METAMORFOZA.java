/*
 * Looks up game texts in the messages bundle, loaded once when the class initialises.
 */
package com.a.a.a;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** The game's texts, from the messages bundle. */
public class METAMORFOZA {
    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("com.a.a.a.messages");

    public static String D(String key) {
        try {
            return BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            // A missing key comes back wrapped in '!', as "!SceneMap.50!", instead of throwing.
            return '!' + key + '!';
        }
    }
}
