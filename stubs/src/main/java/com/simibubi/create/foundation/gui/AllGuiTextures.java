// Plain stand-in for Create 6.
package com.simibubi.create.foundation.gui;

import net.minecraft.client.gui.*;

public enum AllGuiTextures {
    PLAYER_INVENTORY;

    // Stand-in: textures draw nothing.
    public void render(GuiGraphics graphics, int x, int y) {
    }
}
