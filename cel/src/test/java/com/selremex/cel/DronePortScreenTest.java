/*
 * Drives the drone port GUI through TestWorld. open stands the player by the port and uses it
 * empty-handed, which must open a DronePortMenu on the server and a DronePortScreen on the client.
 * One test presses buttons by label and checks mode, the remote's binding, linking and rendered
 * text. The other moves stacks through the menu and checks that it closes when the player walks
 * away.
 */
package com.selremex.cel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selremex.cel.blocks.port.DronePortBlockEntity;
import com.selremex.cel.blocks.port.DronePortBlockEntity.PortMode;
import com.selremex.cel.blocks.port.gui.DronePortMenu;
import com.selremex.cel.blocks.port.gui.DronePortScreen;
import com.selremex.cel.network.CELPackets;
import com.selremex.cel.network.DronePortActionPacket;
import com.selremex.cel.reg.CelReg;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;

import org.junit.jupiter.api.Test;

class DronePortScreenTest {
    private final TestWorld world = new TestWorld();
    private final BlockPos pos = new BlockPos(2, 64, 0);
    /**
     * Relies on field order: world is initialised first, so the port can be placed while the
     * instance is being built.
     */
    private final DronePortBlockEntity port = world.place(pos, CelReg.DRONE_PORT.get());

    private DronePortMenu open() {
        world.player.setPos(2.5, 65, 1.5);
        world.useOn(pos, ItemStack.EMPTY);
        return assertInstanceOf(DronePortMenu.class, world.player.containerMenu);
    }

    @Test
    void portScreenButtonsToggleTheModeGiveARemoteAndLinkThePlayer() {
        assertSame(port, open().blockEntity);
        assertInstanceOf(DronePortScreen.class, world.mc.screen);

        world.click("Toggle Mode");
        // One toggle on a newly placed port gives AUTO, and the second toggle below gives PLAYER,
        // as the later checks show.
        assertEquals(PortMode.AUTO, port.currentMode);

        world.click("Get Remote");
        ItemStack remote = world.player.getInventory().getItem(0);
        assertEquals(CelReg.DRONE_REMOTE.get(), remote.getItem());
        // The remote carries its binding in custom data: TargetMode PORT_BIND, this port's
        // position, and the overworld id.
        CompoundTag tag = remote.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        assertEquals("PORT_BIND", tag.getString("TargetMode"));
        assertEquals(pos, NbtUtils.readBlockPos(tag, "TargetPos").orElseThrow());
        assertEquals("minecraft:overworld", tag.getString("TargetDim"));

        world.click("Toggle Mode");
        world.mc.tick();
        world.click("Link Me");
        assertEquals(world.player.getUUID(), port.boundPlayerID);
        assertEquals("Port linked to: Steve", world.lastMessage());

        GuiGraphics graphics = new GuiGraphics();
        world.mc.screen.render(graphics, 0, 0, 0);
        assertTrue(graphics.drawnText.containsAll(java.util.List.of("Mode: PLAYER", "Linked: Steve")), graphics.drawnText.toString());

        world.player.closeContainer();
        // Once the menu is closed, this port action packet leaves the mode at PLAYER.
        CELPackets.sendToServer(new DronePortActionPacket(pos, 0));
        assertEquals(PortMode.PLAYER, port.currentMode);
    }

    @Test
    void menuMovesStacksBetweenPortAndPlayerAndClosesWhenThePlayerLeaves() {
        DronePortMenu menu = open();
        world.player.getInventory().setItem(0, new ItemStack(Items.IRON_INGOT, 12));

        // Menu slot 36 is player inventory slot 0 here, so shift-moving it sends all 12 ingots
        // into port slot 0, and menu slot 0 moves them back.
        menu.quickMoveStack(world.player, 36);
        assertTrue(ItemStack.matches(new ItemStack(Items.IRON_INGOT, 12), port.inventory.getStackInSlot(0)));
        menu.quickMoveStack(world.player, 0);
        assertTrue(port.inventory.getStackInSlot(0).isEmpty());

        world.tick(1);
        assertSame(menu, world.player.containerMenu);
        // At 30, 64, 30 the player is far from the port, and the next tick swaps back to the
        // inventory menu.
        world.player.setPos(30, 64, 30);
        world.tick(1);
        assertSame(world.player.inventoryMenu, world.player.containerMenu);
    }
}
