// Plain stand-in for JEI API (screen area provider): only what this project calls.
package mezz.jei.api.gui.handlers;

import net.minecraft.client.gui.screens.Screen;

@FunctionalInterface
public interface IScreenHandler<T extends Screen> {
    IGuiProperties apply(T guiScreen);
}
