// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.client.renderer.*;
import org.joml.*;

public class Font {
    public final int lineHeight = 9;
    // Stand-in: text drawn in the world through drawInBatch, in order.
    public final List<String> drawnText = new ArrayList<>();

    public int width(String text) { return 6 * text.length(); }

    public int drawInBatch(String text, float x, float y, int color, boolean dropShadow, Matrix4f pose,
            MultiBufferSource bufferSource, DisplayMode mode, int backgroundColor, int packedLight) {
        drawnText.add(text);
        return (int) x + width(text);
    }

    public enum DisplayMode { NORMAL }
}
