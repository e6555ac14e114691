// Plain stand-in for Create 6 (package address text box): only what this project calls.
package com.simibubi.create.content.logistics;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

// Stand-in: a plain text box, without address suggestions.
public class AddressEditBox extends EditBox {
    public AddressEditBox(Screen screen, Font font, int x, int y, int width, int height, boolean anchorToBottom, String localAddress) {
        super(font, x, y, width, height, Component.empty());
    }
}
