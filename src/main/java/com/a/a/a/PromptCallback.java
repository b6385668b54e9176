package com.a.a.a;

final class PromptCallback extends com.a.a.Htio {
    private glave game;

    public PromptCallback(glave glaveVar) {
        this.game = glaveVar;
    }

    @Override // com.a.a.Htio
    public final void D() {
        this.game.shared.showContinuePrompt();
        // The chest arrow appears, at (110, 225), only when init is 1.
        if (this.game.init == 1) {
            this.game.shared.chestArrow.setX(110.0f);
            this.game.shared.chestArrow.setY(225.0f);
            this.game.shared.chestArrow.setVisible(true);
        }
    }
}
