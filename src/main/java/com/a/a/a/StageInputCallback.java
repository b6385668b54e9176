/*
 * Calls the owning map's setStage whenever this callback runs.
 */
package com.a.a.a;

final class StageInputCallback extends com.a.a.Callback {
    private MapScreen owner;

    StageInputCallback(MapScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void call() {
        this.owner.setStage();
    }
}
