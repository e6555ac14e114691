// Plain stand-in for Catnip.
package net.createmod.catnip.gui;

import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;

public class ScreenOpener {
    public static void open(Screen screen) {
        Minecraft.getInstance().setScreen(screen);
    }
}
