package com.a.a.a;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/** At the end of a hole tween, runs the overlay's dismiss callback. */
final class HoleTweenCallback implements TweenCallback {
    private TutorialOverlay owner;

    HoleTweenCallback(TutorialOverlay owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source) {
        if (this.owner.dismissCallback != null) {
            this.owner.dismissCallback.call();
        }
    }
}
