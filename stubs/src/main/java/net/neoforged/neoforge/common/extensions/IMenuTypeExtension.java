// Plain stand-in for NeoForge 21.1.
package net.neoforged.neoforge.common.extensions;

import net.minecraft.world.inventory.*;
import net.neoforged.neoforge.network.*;

public interface IMenuTypeExtension<T> {
    static <T extends AbstractContainerMenu> MenuType<T> create(IContainerFactory<T> factory) {
        return new MenuType<>(factory);
    }
}
