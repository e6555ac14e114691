/*
 * Tests the drone remote against one port at 0, 64, 0 and a stone target at 10, 64, 0. blockRemote
 * sneak-uses a fresh remote on the target to store its coordinates. Sneak-using that remote on the
 * port hands the target over and sets AUTO, while a plain use on a MANUAL port forces a launch.
 * The other tests check refusal messages and a port-bound remote that dispatches to a player typed
 * into its screen.
 */
package com.selremex.cel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selremex.cel.blocks.port.DronePortBlockEntity;
import com.selremex.cel.blocks.port.DronePortBlockEntity.PortMode;
import com.selremex.cel.entities.DroneEntity;
import com.selremex.cel.items.gui.DroneRemoteScreen;
import com.selremex.cel.reg.CelReg;

import java.util.List;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class DroneRemoteTest {
    private final TestWorld world = new TestWorld();
    private final BlockPos portPos = new BlockPos(0, 64, 0);
    private final DronePortBlockEntity port = world.place(portPos, CelReg.DRONE_PORT.get());
    private final BlockPos target = new BlockPos(10, 64, 0);

    private List<DroneEntity> drones() {
        return world.level.getEntitiesOfClass(DroneEntity.class, new AABB(-100, 0, -100, 100, 200, 100));
    }

    private ItemStack blockRemote() {
        // Stone gives the use a solid block to hit, and flag 3 updates neighbours and sends the
        // change to clients.
        world.level.setBlock(target, Blocks.STONE.defaultBlockState(), 3);
        ItemStack remote = new ItemStack(CelReg.DRONE_REMOTE.get());
        // Sneak is on for this single use only, so later uses are plain clicks unless a test sets
        // it again.
        world.player.setShiftKeyDown(true);
        world.useOn(target, remote);
        world.player.setShiftKeyDown(false);
        return remote;
    }

    @Test
    void sneakBoundRemoteSetsThePortToAutoAndLaunchesAManualPortsDrone() {
        ItemStack remote = blockRemote();
        assertEquals("Saved target coordinates: 10, 64, 0", world.lastMessage());

        world.player.setShiftKeyDown(true);
        // Sneak-using the bound remote on the port copies the saved target into the port and
        // switches it to AUTO.
        world.useOn(portPos, remote);
        assertEquals(PortMode.AUTO, port.currentMode);
        assertEquals(target, port.targetBlockPos);

        port.currentMode = PortMode.MANUAL;
        port.inventory.setStackInSlot(0, new ItemStack(Items.IRON_INGOT, 4));
        world.player.setShiftKeyDown(false);
        // A plain use on a MANUAL port that has items forces a launch toward the remote's target,
        // and the drone still flies in AUTO delivery mode.
        world.useOn(portPos, remote);

        assertEquals("Manual dispatch successful!", world.lastMessage());
        DroneEntity drone = drones().get(0);
        assertEquals(target, drone.getTargetPos());
        assertEquals(PortMode.AUTO, drone.getDeliveryMode());
    }

    @Test
    void remoteRefusesWhenEmptyWhenThePortIsNotManualAndWhenThePortIsEmpty() {
        world.useOn(portPos, new ItemStack(CelReg.DRONE_REMOTE.get()));
        assertEquals("Remote is empty! Sneak-click a block or the air to bind it.", world.lastMessage());

        ItemStack remote = blockRemote();
        // The fresh port passes the mode check here, because the reply is the empty-port failure
        // rather than the mode refusal.
        world.useOn(portPos, remote);
        assertEquals("Failed to launch. Is the port empty?", world.lastMessage());

        // In PLAYER mode the mode check refuses first, and none of these three uses spawns a
        // drone.
        port.currentMode = PortMode.PLAYER;
        world.useOn(portPos, remote);
        assertEquals("Port is not in MANUAL mode. Cannot force launch.", world.lastMessage());
        assertTrue(drones().isEmpty());
    }

    @Test
    void dispatcherRemoteSendsThePortsDroneToTheNamedOnlinePlayer() {
        world.addPlayer("Alex", new BlockPos(6, 64, 6));
        CompoundTag tag = new CompoundTag();
        // Builds by hand the same binding that the port's Get Remote button writes.
        tag.putString("TargetMode", "PORT_BIND");
        tag.put("TargetPos", NbtUtils.writeBlockPos(portPos));
        tag.putString("TargetDim", "minecraft:overworld");
        ItemStack remote = new ItemStack(CelReg.DRONE_REMOTE.get());
        remote.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        world.mc.player.setItemInHand(InteractionHand.MAIN_HAND, remote);
        port.inventory.setStackInSlot(0, new ItemStack(Items.GOLD_INGOT, 2));

        remote.getItem().use(world.mc.level, world.mc.player, InteractionHand.MAIN_HAND);
        assertInstanceOf(DroneRemoteScreen.class, world.mc.screen);
        ((EditBox) world.mc.screen.children().get(0)).setValue("Alex");
        world.click("Dispatch");
        // No drone yet. Giving the server player the remote is the only change before the third
        // attempt, which succeeds.
        assertTrue(drones().isEmpty());

        world.player.setItemInHand(InteractionHand.MAIN_HAND, remote);
        remote.getItem().use(world.mc.level, world.mc.player, InteractionHand.MAIN_HAND);
        ((EditBox) world.mc.screen.children().get(0)).setValue("Nobody");
        world.click("Dispatch");
        // A name that matches no online player launches nothing either.
        assertTrue(drones().isEmpty());

        remote.getItem().use(world.mc.level, world.mc.player, InteractionHand.MAIN_HAND);
        ((EditBox) world.mc.screen.children().get(0)).setValue("Alex");
        world.click("Dispatch");
        DroneEntity drone = drones().get(0);
        assertEquals(PortMode.PLAYER, drone.getDeliveryMode());
        // The drone flies in PLAYER mode to the position of the player named Alex.
        assertEquals(new BlockPos(6, 64, 6), drone.getTargetPos());
    }
}
