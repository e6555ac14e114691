// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.world;

import net.minecraft.core.*;
import net.minecraft.world.item.*;

public class SimpleContainer implements Container {
    private final NonNullList<ItemStack> items;

    public SimpleContainer(int size) {
        items = NonNullList.withSize(size, ItemStack.EMPTY);
    }

    @Override
    public int getContainerSize() { return items.size(); }

    @Override
    public ItemStack getItem(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.EMPTY; }

    /**
     * Unlike SimpleContainer in Minecraft, the stack is not cut down to the slot limit here.
     */
    @Override
    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
}
