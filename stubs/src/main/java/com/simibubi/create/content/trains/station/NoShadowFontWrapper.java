// Plain stand-in for Create 6.
package com.simibubi.create.content.trains.station;

import net.minecraft.client.gui.*;

// Stand-in: fonts only measure text here, so the wrapper measures like any font.
public class NoShadowFontWrapper extends Font {
    public NoShadowFontWrapper(Font wrapped) {
    }
}
