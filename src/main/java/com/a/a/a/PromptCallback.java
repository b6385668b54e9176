/*
 * When called, resets the map screen's HUD to its continue prompt, which clears the helper arrows,
 * and then may show the chest arrow.
 */
package com.a.a.a;

final class PromptCallback extends com.a.a.Callback {
    private MapScreen map;

    public PromptCallback(MapScreen map) {
        this.map = map;
    }

    @Override
    public final void call() {
        this.map.hud.showContinuePrompt();
        // The chest arrow appears, at (110, 225), only when messageState is 1.
        if (this.map.messageState == 1) {
            this.map.hud.chestArrow.setX(110.0f);
            this.map.hud.chestArrow.setY(225.0f);
            this.map.hud.chestArrow.setVisible(true);
        }
    }
}
