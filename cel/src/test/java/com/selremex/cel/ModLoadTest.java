/*
 * Checks that loading the mod into a TestWorld registers its content. That covers blocks with
 * matching block items, one extra item, a sound, the drone's default attributes, network payloads,
 * client renderers and a menu screen. It also checks that placed blocks expose their item handler
 * or computer peripheral capability. Everything runs in one test on one world, so a failed
 * assertion skips the checks after it.
 */
package com.selremex.cel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selremex.cel.compat.cc.FreightScannerPeripheral;
import com.selremex.cel.compat.cc.LogisticsFunnelPeripheral;
import com.selremex.cel.compat.cc.TrainSensorPeripheral;
import com.selremex.cel.compat.cc.TrainSpeakerPeripheral;
import com.selremex.cel.reg.CelReg;
import com.selremex.cel.reg.CelSounds;

import dan200.computercraft.api.peripheral.PeripheralCapability;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import org.junit.jupiter.api.Test;

class ModLoadTest {

    @Test
    void loadingTheModRegistersItsContentPacketsAndCapabilities() {
        TestWorld world = new TestWorld();

        // Each id must name both a block and an item in the cel namespace. The id is passed as the
        // assertion message, so a failure names the missing entry.
        for (String id : new String[] {"drone_port", "train_sensor", "train_speaker", "train_signal_light", "logistics_funnel",
                "freight_scanner", "factory_board_manager", "logistics_path", "ballast"}) {
            ResourceLocation key = ResourceLocation.fromNamespaceAndPath("cel", id);
            assertTrue(BuiltInRegistries.BLOCK.containsKey(key), id);
            assertTrue(BuiltInRegistries.ITEM.containsKey(key), id);
        }
        assertEquals(CelReg.DRONE_REMOTE.get(), BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("cel", "drone_remote")));
        assertEquals(CelSounds.TRAIN_ARRIVING.get(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("cel", "train_arriving")));
        // The delivery drone must have a registered default attribute set with a base max health
        // of 10.
        assertEquals(10.0, DefaultAttributes.getSupplier(CelReg.DELIVERY_DRONE.get()).getValue(Attributes.MAX_HEALTH));

        // Payload types are keyed as cel:<name>, and each name here must be registered, again with
        // the name as the message.
        for (String packet : new String[] {"train_sensor_name", "sync_tablet", "drone_port_action", "drone_remote_dispatch", "train_speaker_narrate"}) {
            assertTrue(NetworkRegistry.PAYLOADS.containsKey(ResourceLocation.fromNamespaceAndPath("cel", packet)), packet);
        }
        // These client-side maps must hold a renderer for the drone entity and for the drone port
        // block entity, and a screen for the drone port menu.
        assertTrue(EntityRenderers.PROVIDERS.containsKey(CelReg.DELIVERY_DRONE.get()));
        assertTrue(BlockEntityRenderers.PROVIDERS.containsKey(CelReg.DRONE_PORT_BE.get()));
        assertTrue(MenuScreens.SCREENS.containsKey(CelReg.DRONE_PORT_MENU.get()));

        // Each block goes at its own x on row y 5. The item handler is requested from the top
        // face, while the peripherals are requested with a null side, so each peripheral provider
        // has to answer without a direction.
        assertNotNull(world.level.getCapability(Capabilities.ItemHandler.BLOCK, placed(world, 0, CelReg.DRONE_PORT.get()), Direction.UP));
        assertInstanceOf(TrainSpeakerPeripheral.class, world.level.getCapability(PeripheralCapability.get(), placed(world, 1, CelReg.TRAIN_SPEAKER.get()), null));
        assertInstanceOf(TrainSensorPeripheral.class, world.level.getCapability(PeripheralCapability.get(), placed(world, 2, CelReg.TRAIN_SENSOR.get()), null));
        assertInstanceOf(LogisticsFunnelPeripheral.class, world.level.getCapability(PeripheralCapability.get(), placed(world, 3, CelReg.LOGISTICS_FUNNEL.get()), null));
        assertInstanceOf(FreightScannerPeripheral.class, world.level.getCapability(PeripheralCapability.get(), placed(world, 4, CelReg.FREIGHT_SCANNER.get()), null));
    }

    /**
     * Places the block at (x, 5, 0) and returns the position, so that capabilities are looked up
     * where the block now stands.
     */
    private static BlockPos placed(TestWorld world, int x, Block block) {
        BlockPos pos = new BlockPos(x, 5, 0);
        world.place(pos, block);
        return pos;
    }
}
