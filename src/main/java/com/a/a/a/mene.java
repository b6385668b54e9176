package com.a.a.a;

/** The buttons under a tutorial message; enabling is the button's text. */
public enum mene {
    NONE(null), BUY(null), NEXT("Next"), CLOSE("Close");

    final String enabling;

    mene(String text) {
        this.enabling = text;
    }
}
