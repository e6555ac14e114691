// Plain stand-in for Create 6.
package com.simibubi.create.content.logistics;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;

// Stand-in: a plain text box, without address suggestions.
public class AddressEditBox extends EditBox {
    public AddressEditBox(Screen screen, Font font, int x, int y, int width, int height, boolean anchorToBottom, String localAddress) {
        super(font, x, y, width, height, Component.empty());
    }
}
