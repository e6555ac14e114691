/*
 * Loads the mods once, then prints under section headings what ended up in the global registries
 * and the client-side tables. Registry sections go through print, which keeps only cel ids and
 * sorts them. Packets, capabilities, renderers, model layers and screens come straight from their
 * tables, unfiltered and in those tables' iteration order. loadMods has to run before anything
 * else, because every later read, including the drone's attribute line, depends on what it
 * registered.
 */
package com.selremex.cel.example;

import java.util.function.Predicate;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.geom.LayerDefinitions;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.capabilities.BlockCapability;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import com.selremex.cel.reg.CelReg;

/**
 * The host's part: loads the mod through the stand-in loader and prints what it registered.
 */
public class LoadMod {
    /**
     * Keeps an id only when its namespace is exactly cel, so ids of other namespaces, such as
     * create:signal, drop out of the registry listings.
     */
    private static final Predicate<ResourceLocation> CEL = id -> id.getNamespace().equals("cel");

    public static void main(String[] args) {
        // Must come first, since each print below reads what this call registered.
        ModLoader.loadMods();
        ModList.get().forEachModContainer((id, container) -> System.out.println("Loaded mod: " + id));

        print("Blocks", BuiltInRegistries.BLOCK);
        print("Items", BuiltInRegistries.ITEM);
        print("Block entity types", BuiltInRegistries.BLOCK_ENTITY_TYPE);
        print("Entity types", BuiltInRegistries.ENTITY_TYPE);
        // Looks up the drone's default attribute supplier once for each value printed, through
        // CelReg.DELIVERY_DRONE, so the drone type must already be registered by this point.
        System.out.println("  delivery_drone attributes: max health "
                + DefaultAttributes.getSupplier(CelReg.DELIVERY_DRONE.get()).getValue(Attributes.MAX_HEALTH)
                + ", flying speed " + DefaultAttributes.getSupplier(CelReg.DELIVERY_DRONE.get()).getValue(Attributes.FLYING_SPEED));
        print("Menus", BuiltInRegistries.MENU);
        print("Sounds", BuiltInRegistries.SOUND_EVENT);

        System.out.println("Packets:");
        // Each payload prints its id followed by its direction flags: one flagged both ways gets
        // both suffixes, and one flagged neither way shows its id alone.
        NetworkRegistry.PAYLOADS.forEach((id, payload) -> System.out.println("  " + id
                + (payload.toServer() ? " (to server)" : "") + (payload.toClient() ? " (to client)" : "")));

        System.out.println("Capabilities:");
        // Prints one line for each block entity type a capability was registered on, named by its
        // registry key, and this section is not limited to cel.
        for (BlockCapability<?, ?> capability : BlockCapability.getAll()) {
            capability.getRegisteredBlockEntityTypes().forEach(type -> System.out.println("  " + capability.name()
                    + " on " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type)));
        }

        System.out.println("Renderers:");
        // These tables are keyed by type or layer, so each line names something that has a
        // provider, whichever mod registered it.
        EntityRenderers.PROVIDERS.keySet().forEach(type -> System.out.println("  entity " + BuiltInRegistries.ENTITY_TYPE.getKey(type)));
        BlockEntityRenderers.PROVIDERS.keySet().forEach(type -> System.out.println("  block entity " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type)));
        LayerDefinitions.ROOTS.keySet().forEach(layer -> System.out.println("  model layer " + layer));

        System.out.println("Screens:");
        MenuScreens.SCREENS.keySet().forEach(type -> System.out.println("  menu " + BuiltInRegistries.MENU.getKey(type)));
    }

    /**
     * Prints the title, then each key of the registry in the cel namespace, sorted as strings and
     * indented two spaces. A registry with no cel keys prints only its title.
     */
    private static void print(String title, Registry<?> registry) {
        System.out.println(title + ":");
        registry.keySet().stream().filter(CEL).map(ResourceLocation::toString).sorted().forEach(id -> System.out.println("  " + id));
    }
}
