// Plain stand-in for JEI API.
package mezz.jei.api.gui.handlers;

import net.minecraft.client.gui.screens.*;

@FunctionalInterface
public interface IScreenHandler<T extends Screen> {
    IGuiProperties apply(T guiScreen);
}
