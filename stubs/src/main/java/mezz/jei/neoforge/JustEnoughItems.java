// Plain stand-in for JEI API.
package mezz.jei.neoforge;

import java.util.*;
import mezz.jei.api.*;
import mezz.jei.api.gui.handlers.*;
import mezz.jei.api.registration.*;
import net.minecraft.client.gui.screens.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;

// Stand-in: on client setup, runs every @JeiPlugin's registerGuiHandlers and keeps the handlers by screen class.
@Mod("jei")
public class JustEnoughItems implements IGuiHandlerRegistration {
    public static final Map<Class<?>, IScreenHandler<?>> SCREEN_HANDLERS = new LinkedHashMap<>();
    public static final Map<Class<?>, IGhostIngredientHandler<?>> GHOST_HANDLERS = new LinkedHashMap<>();

    public JustEnoughItems(IEventBus modBus) {
        modBus.addListener(FMLClientSetupEvent.class, event -> {
            for (Class<?> type : ModList.get().getAnnotatedClasses(JeiPlugin.class)) {
                try {
                    ((IModPlugin) type.getDeclaredConstructor().newInstance()).registerGuiHandlers(this);
                } catch (ReflectiveOperationException e) {
                    // A plugin that cannot be built stops client setup here; JEI logs it and loads
                    // the rest.
                    throw new IllegalStateException("Cannot load JEI plugin " + type.getName(), e);
                }
            }
        });
    }

    @Override
    public <T extends Screen> void addGuiScreenHandler(Class<T> guiClass, IScreenHandler<T> handler) {
        SCREEN_HANDLERS.put(guiClass, handler);
    }

    @Override
    public <T extends Screen> void addGhostIngredientHandler(Class<T> guiClass, IGhostIngredientHandler<T> handler) {
        GHOST_HANDLERS.put(guiClass, handler);
    }
}
