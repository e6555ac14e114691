/*
 * A container menu that pairs the port's nine-slot item handler with the player's inventory, so
 * items can be moved between them by clicking or shift-clicking. Slots are added in a fixed order:
 * port at indices 0 to 8, main inventory at 9 to 35, and hotbar at 36 to 44. quickMoveStack
 * depends on that order. On the client the block entity is looked up from the position sent in the
 * open buffer; on the server it is passed in directly.
 */
package com.selremex.cel.blocks.port.gui;

import com.selremex.cel.blocks.port.DronePortBlockEntity;
import com.selremex.cel.reg.CelReg;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.items.SlotItemHandler;

public class DronePortMenu extends AbstractContainerMenu {
    /**
     * Count of port slots, which are added first; any menu index below this value belongs to the
     * port.
     */
    private static final int PORT_SLOTS = 9;

    public final DronePortBlockEntity blockEntity;

    // Client side: the port's position comes in the buffer
    public DronePortMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf buf) {
        // Reads the position that DronePortBlock wrote when opening the menu and looks up the
        // block entity in the client's level.
        this(containerId, playerInventory, (DronePortBlockEntity) playerInventory.player.level().getBlockEntity(buf.readBlockPos()));
    }

    public DronePortMenu(int containerId, Inventory playerInventory, DronePortBlockEntity blockEntity) {
        super(CelReg.DRONE_PORT_MENU.get(), containerId);
        this.blockEntity = blockEntity;

        // 3x3 port inventory, laid out like the dispenser texture
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // The handler index runs row by row, so index 4 is the centre slot. Screen x
                // starts at 62 and y at 17, with 18-pixel spacing.
                addSlot(new SlotItemHandler(blockEntity.inventory, col + row * 3, 62 + col * 18, 17 + row * 18));
            }
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Adding 9 skips the hotbar indices 0 to 8, so these rows use player inventory
                // indices 9 to 35.
                addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // The hotbar, indices 0 to 8, is drawn on its own row at y 142, below the main grid.
            addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;

        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        // Port slots move into the player range, filled from the end so the hotbar is tried first.
        // Player slots move into the port, starting from its first slot.
        boolean moved = index < PORT_SLOTS
                ? moveItemStackTo(stack, PORT_SLOTS, slots.size(), true)
                : moveItemStackTo(stack, 0, PORT_SLOTS, false);
        // Returning EMPTY when nothing moved stops the shift-click loop from repeating.
        if (!moved) return ItemStack.EMPTY;

        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        // Returns the copy from before the move; for example, 64 stone with 40 moved leaves 24 in
        // the slot and returns the stack of 64.
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        // 64 is the squared distance, so the menu closes when the player is more than 8 blocks
        // from the port's centre or the block entity is removed.
        return !blockEntity.isRemoved() && player.distanceToSqr(Vec3.atCenterOf(blockEntity.getBlockPos())) <= 64.0;
    }
}
