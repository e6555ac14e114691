// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    public final int containerId;
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    /**
     * Empty here; Minecraft hands the carried stack back to the player or drops it when the menu
     * closes.
     */
    public void removed(Player player) {}

    // First merges into matching stacks, then puts the rest into the first empty slot that takes it.
    protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int k = 0; k < endIndex - startIndex && !stack.isEmpty(); k++) {
                Slot slot = slots.get(reverseDirection ? endIndex - 1 - k : startIndex + k);
                ItemStack current = slot.getItem();
                if (pass == 0 ? current.isEmpty() || !ItemStack.isSameItemSameComponents(stack, current) : !current.isEmpty() || !slot.mayPlace(stack)) continue;
                int n = Math.min(stack.getCount(), slot.getMaxStackSize(stack) - current.getCount());
                if (n <= 0) continue;
                if (pass == 0) {
                    current.grow(n);
                    stack.shrink(n);
                } else {
                    slot.set(stack.split(n));
                }
                slot.setChanged();
                moved = true;
                if (pass == 1) break;
            }
        }
        return moved;
    }
}
