// Plain stand-in for NeoForge 21.1.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.*;

public interface IItemHandlerModifiable extends IItemHandler {
    void setStackInSlot(int slot, ItemStack stack);
}
