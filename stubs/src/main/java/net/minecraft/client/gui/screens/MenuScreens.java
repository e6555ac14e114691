// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class MenuScreens {
    public static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new LinkedHashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void register(
            MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
        SCREENS.put(type, factory);
    }

    // Stand-in for the open-screen packet: builds the client menu from the server's extra data and opens its screen.
    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> void openOnClient(MenuType<T> type, int containerId, Component title,
            RegistryFriendlyByteBuf extraData, UUID playerId) {
        Minecraft mc = Minecraft.getInstance();
        ScreenConstructor<T, ?> factory = (ScreenConstructor<T, ?>) SCREENS.get(type);
        // A type with no registered screen is skipped silently here, whereas the real lookup logs
        // a warning.
        if (mc.player == null || !mc.player.getUUID().equals(playerId) || factory == null) return;
        T menu = type.create(containerId, mc.player.getInventory(), extraData);
        mc.player.containerMenu = menu;
        mc.setScreen(factory.create(menu, mc.player.getInventory(), title));
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
        U create(T menu, Inventory inventory, Component title);
    }
}
