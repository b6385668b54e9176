package com.a.a.a;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;

/** Tweens a po: type 1 its first value, type 3 both. */
public class on implements TweenAccessor<com.a.a.po> {
    public static void Not() {
        Tween.registerAccessor(com.a.a.po.class, new on());
    }

    @Override
    public int getValues(com.a.a.po target, int tweenType, float[] values) {
        values[0] = target.D();
        if (tweenType == 1) {
            return 1;
        }
        values[1] = target.dalvikvm();
        return 2;
    }

    @Override
    public void setValues(com.a.a.po target, int tweenType, float[] values) {
        target.D(values[0]);
        if (tweenType == 3) {
            target.dalvikvm(values[1]);
        }
    }
}
