/*
 * Entry point of the mod. The constructor registers the common config and the mod's registrations,
 * and adds the setup and packet listeners to the mod event bus. The static handlers, subscribed
 * through the class annotation, do three jobs: they give the drone entity its attributes, expose
 * the drone port's inventory as an item-handler capability (plus ComputerCraft capabilities when
 * that mod is present), and let two held items take over right-clicks on blocks.
 */
package com.selremex.cel;

import com.mojang.logging.LogUtils;
import com.selremex.cel.blocks.port.DronePortBlockEntity;
import com.selremex.cel.compat.cc.CCIntegration;
import com.selremex.cel.config.CELConfig;
import com.selremex.cel.entities.DroneEntity;
import com.selremex.cel.items.WirelessStockManagerItem;
import com.selremex.cel.items.tablet.FactoryBoardTabletItem;
import com.selremex.cel.network.CELPackets;
import com.selremex.cel.reg.CelReg;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.slf4j.Logger;

@Mod(CreateExpandedLogistics.MODID)
@EventBusSubscriber(modid = CreateExpandedLogistics.MODID)
public class CreateExpandedLogistics {
    /**
     * Both class annotations refer to this id, so it must match the id the mod is declared under.
     */
    public static final String MODID = "cel";
    public static final Logger LOGGER = LogUtils.getLogger();


    public CreateExpandedLogistics(IEventBus modEventBus, ModContainer modContainer) {
        LOGGER.info("[ExpandedLogistics] Mod Construction Starting...");
        // COMMON type means the same config spec is loaded on both client and server.
        modContainer.registerConfig(ModConfig.Type.COMMON, CELConfig.SPEC);
        CelReg.register(modEventBus);
        modEventBus.addListener(this::commonSetup);
        // The method reference only runs when the mod bus posts the event type that its parameter
        // accepts.
        modEventBus.addListener(CELPackets::register);
        LOGGER.info("[ExpandedLogistics] Mod Construction Complete.");
    }


    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("[ExpandedLogistics] Common Setup Starting...");
        LOGGER.info("[ExpandedLogistics] Common Setup Complete.");
    }


    @SubscribeEvent
    public static void onAttributeCreate(EntityAttributeCreationEvent event) {
        // Pairs the registered drone entity type with the attribute set built by the drone class,
        // which a living entity type needs before it can spawn.
        event.put(CelReg.DELIVERY_DRONE.get(), DroneEntity.createAttributes().build());
        LOGGER.info("[ExpandedLogistics] Registered Drone Attributes!");
    }


    @SubscribeEvent
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // The side argument is ignored, so every face of a drone port exposes the same inventory
        // object.
        event.registerBlockEntity(
            Capabilities.ItemHandler.BLOCK, 
            CelReg.DRONE_PORT_BE.get(), 
            (blockEntity, side) -> ((DronePortBlockEntity) blockEntity).inventory
        );

        // The ComputerCraft integration class is only reached when that mod is loaded, so its
        // capabilities are never registered without it.
        if (ModList.get().isLoaded("computercraft")) {
            CCIntegration.registerCapabilities(event);
        }
    }


    /**
     * Hands a right-click on a block to a held Wireless Stock Manager or Factory Board Tablet before the block acts.
     */
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        ItemStack stack = event.getItemStack();
        // PASS stands for "not handled". Any other held item, or either item returning PASS,
        // leaves the event untouched.
        InteractionResult result = InteractionResult.PASS;

        if (stack.getItem() instanceof WirelessStockManagerItem manager) {
            result = manager.onDirectBlockClick(stack, event.getEntity(), event.getLevel(), event.getPos(), event.getHand());
        } else if (stack.getItem() instanceof FactoryBoardTabletItem tablet) {
            result = tablet.onDirectBlockClick(stack, event.getEntity(), event.getLevel(), event.getPos(), event.getHand());
        }

        // A non-PASS result cancels the event, so the block's own use action does not run and the
        // item's result is what the game receives.
        if (result != InteractionResult.PASS) {
            event.setCanceled(true);
            event.setCancellationResult(result);
        }
    }
}
