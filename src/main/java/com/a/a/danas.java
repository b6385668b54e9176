package com.a.a;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class danas extends TextButton {
    public danas(String text, TextButtonStyle style) {
        super(text, style);
    }
}
