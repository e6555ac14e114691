// Plain stand-in for Create 6.
package com.simibubi.create.content.kinetics.belt.transport;

import net.minecraft.world.item.*;

public class TransportedItemStack {
    public ItemStack stack;
    public float beltPosition;

    public TransportedItemStack(ItemStack stack) {
        this.stack = stack;
    }
}
