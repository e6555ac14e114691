// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

// Stand-in: slots 0-35 are the items, 40 the offhand (no armour).
public class Inventory implements Container {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    private ItemStack offhand = ItemStack.EMPTY;
    public int selected;
    public final Player player;

    public Inventory(Player player) {
        this.player = player;
    }

    public ItemStack getSelected() { return items.get(selected); }

    @Override
    public int getContainerSize() { return 41; }

    @Override
    public ItemStack getItem(int slot) { return slot < 36 ? items.get(slot) : slot == 40 ? offhand : ItemStack.EMPTY; }

    @Override
    public void setItem(int slot, ItemStack stack) {
        if (slot < 36) items.set(slot, stack);
        else if (slot == 40) offhand = stack;
    }

    // Merges into matching stacks, then fills empty slots; the given stack keeps what did not fit.
    public boolean add(ItemStack stack) {
        // Minecraft first tops up the selected slot and the offhand; here only slots 0-35 are
        // scanned in order.
        int before = stack.getCount();
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
                ItemStack slot = items.get(i);
                int n = Math.min(stack.getCount(), stack.getMaxStackSize() - slot.getCount());
                if (n <= 0 || (pass == 0 ? slot.isEmpty() || !ItemStack.isSameItemSameComponents(slot, stack) : !slot.isEmpty())) continue;
                if (pass == 0) slot.grow(n); else items.set(i, stack.copyWithCount(n));
                stack.shrink(n);
            }
        }
        return stack.getCount() < before;
    }

    public void placeItemBackInInventory(ItemStack stack) {
        add(stack);
        if (!stack.isEmpty()) player.spawnAtLocation(stack);
    }
}
