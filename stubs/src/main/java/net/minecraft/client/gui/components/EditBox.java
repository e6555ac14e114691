// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.components;

import java.util.function.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

// Stand-in: the cursor always sits at the end; typed chars are appended while focused.
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private int textColor = 0xE0E0E0;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void setValue(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (responder != null) responder.accept(value);
    }

    public String getValue() { return value; }

    public void setMaxLength(int length) {
        maxLength = length;
        if (value.length() > length) setValue(value);
    }

    public void setTextColor(int color) { textColor = color; }

    public void insertText(String text) { setValue(value + text); }

    public void tick() {}

    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        // Unlike the real box, visibility and editability are not checked here, and the section
        // sign is accepted.
        if (!isFocused() || codePoint < ' ' || codePoint == 127) return false;
        insertText(String.valueOf(codePoint));
        return true;
    }

    @Override
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.drawString(font, value, getX() + 4, getY() + (height - 8) / 2, textColor, true);
    }
}
