package com.a.a.a;

final class PromptCallback extends com.a.a.Callback {
    private glave game;

    public PromptCallback(glave glaveVar) {
        this.game = glaveVar;
    }

    @Override // com.a.a.Callback
    public final void call() {
        this.game.hud.showContinuePrompt();
        // The chest arrow appears, at (110, 225), only when messageState is 1.
        if (this.game.messageState == 1) {
            this.game.hud.chestArrow.setX(110.0f);
            this.game.hud.chestArrow.setY(225.0f);
            this.game.hud.chestArrow.setVisible(true);
        }
    }
}
