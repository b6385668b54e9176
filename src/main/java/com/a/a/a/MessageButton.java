package com.a.a.a;

/** The buttons under a tutorial message; text labels the single button. */
public enum MessageButton {
    NONE(null), BUY(null), NEXT("Next"), CLOSE("Close");

    final String text;

    MessageButton(String text) {
        this.text = text;
    }
}
