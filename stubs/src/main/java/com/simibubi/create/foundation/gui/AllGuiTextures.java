// Plain stand-in for Create 6 (GUI textures): only what this project calls.
package com.simibubi.create.foundation.gui;

import net.minecraft.client.gui.GuiGraphics;

public enum AllGuiTextures {
    PLAYER_INVENTORY;

    // Stand-in: textures draw nothing.
    public void render(GuiGraphics graphics, int x, int y) {
    }
}
