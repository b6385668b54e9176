package com.a.a;

/** Two floats that tweens drive. */
public class po {
    private float first, second;

    public final float D() {
        return first;
    }

    public final void D(float value) {
        first = value;
    }

    public final float dalvikvm() {
        return second;
    }

    public final void dalvikvm(float value) {
        second = value;
    }
}
