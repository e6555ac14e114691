// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

// Stand-in: draws nothing; the text drawn is recorded in drawnText.
public class GuiGraphics {
    public final List<String> drawnText = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() { return pose; }

    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {}

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {}

    public void fill(int minX, int minY, int maxX, int maxY, int color) {}

    public int drawString(Font font, String text, int x, int y, int color) {
        return drawString(font, text, x, y, color, true);
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        drawnText.add(text);
        return x + font.width(text);
    }

    public void renderItem(ItemStack stack, int x, int y) {}

    /**
     * A null text records nothing here, whereas the game then draws the stack count when it is not
     * 1.
     */
    public void renderItemDecorations(Font font, ItemStack stack, int x, int y, String text) {
        if (text != null) drawnText.add(text);
    }
}
