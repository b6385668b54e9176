/*
 * Holds two floats that FloatPairAccessor reads and writes, letting tweens animate rotation, scale
 * or fade values.
 */
package com.a.a;

/** Two floats that tweens drive. */
public class FloatPair {
    private float first, second;

    public final float getFirst() {
        return first;
    }

    public final void setFirst(float value) {
        first = value;
    }

    public final float getSecond() {
        return second;
    }

    public final void setSecond(float value) {
        second = value;
    }
}
