// Plain stand-in for JEI API.
package mezz.jei.api.registration;

import mezz.jei.api.gui.handlers.*;
import net.minecraft.client.gui.screens.*;

public interface IGuiHandlerRegistration {
    <T extends Screen> void addGuiScreenHandler(Class<T> guiClass, IScreenHandler<T> handler);

    <T extends Screen> void addGhostIngredientHandler(Class<T> guiClass, IGhostIngredientHandler<T> handler);
}
