/*
 * Lets the tween engine animate a FloatPair: tween type 1 drives only its first value, type 3
 * drives both.
 */
package com.a.a.a;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;

/** Tweens a FloatPair: type 1 its first value, type 3 both. */
public class FloatPairAccessor implements TweenAccessor<com.a.a.FloatPair> {
    /**
     * Must run before any Tween.to on a FloatPair, or the engine has no accessor for it.
     */
    public static void register() {
        Tween.registerAccessor(com.a.a.FloatPair.class, new FloatPairAccessor());
    }

    @Override
    public int getValues(com.a.a.FloatPair target, int tweenType, float[] values) {
        values[0] = target.getFirst();
        // Type 1 stops after one value; any other type reports two.
        if (tweenType == 1) {
            return 1;
        }
        values[1] = target.getSecond();
        return 2;
    }

    @Override
    public void setValues(com.a.a.FloatPair target, int tweenType, float[] values) {
        target.setFirst(values[0]);
        // Only type 3 writes the second value; other types leave it unchanged.
        if (tweenType == 3) {
            target.setSecond(values[1]);
        }
    }
}
