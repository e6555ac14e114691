// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.world;

import net.minecraft.world.item.*;

// Stand-in: some members every real container implements have plain defaults here.
public interface Container {
    int getContainerSize();

    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack stack);

    default int getMaxStackSize() { return 99; }

    default ItemStack removeItem(int slot, int amount) {
        ItemStack stack = getItem(slot);
        return stack.isEmpty() || amount <= 0 ? ItemStack.EMPTY : stack.split(amount);
    }

    default void setChanged() {}
}
