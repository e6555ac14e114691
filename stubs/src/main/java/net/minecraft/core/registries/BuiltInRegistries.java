// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

public class BuiltInRegistries {
    /**
     * These registries are never frozen in this stub, so entries can be added at any time, whereas
     * the game freezes its built-in registries after bootstrap.
     */
    private static final MappedRegistry<Registry<?>> ROOT = new MappedRegistry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")));
    public static final Registry<? extends Registry<?>> REGISTRY = ROOT;
    public static final DefaultedRegistry<Item> ITEM = add(Registries.ITEM, new DefaultedMappedRegistry<>("air", Registries.ITEM));
    public static final DefaultedRegistry<Block> BLOCK = add(Registries.BLOCK, new DefaultedMappedRegistry<>("air", Registries.BLOCK));
    public static final Registry<SoundEvent> SOUND_EVENT = add(Registries.SOUND_EVENT, new MappedRegistry<>(Registries.SOUND_EVENT));
    public static final DefaultedRegistry<EntityType<?>> ENTITY_TYPE = add(Registries.ENTITY_TYPE, new DefaultedMappedRegistry<>("pig", Registries.ENTITY_TYPE));
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = add(Registries.BLOCK_ENTITY_TYPE, new MappedRegistry<>(Registries.BLOCK_ENTITY_TYPE));
    public static final Registry<MenuType<?>> MENU = add(Registries.MENU, new MappedRegistry<>(Registries.MENU));
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = add(Registries.DATA_COMPONENT_TYPE, new MappedRegistry<>(Registries.DATA_COMPONENT_TYPE));

    static {
        // Vanilla content registers itself when its class loads, so load it once the registries exist.
        Object[] content = {Blocks.AIR, Items.AIR, SoundEvents.UI_BUTTON_CLICK, EntityType.ITEM, DataComponents.CUSTOM_DATA};
    }

    private static <T, R extends Registry<T>> R add(ResourceKey<? extends Registry<T>> key, R registry) {
        ROOT.register(ResourceKey.create(ROOT.key(), key.location()), registry);
        return registry;
    }
}
