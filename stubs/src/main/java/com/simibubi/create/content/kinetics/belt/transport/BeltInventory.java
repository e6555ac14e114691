// Plain stand-in for Create 6.
package com.simibubi.create.content.kinetics.belt.transport;

import com.simibubi.create.content.kinetics.belt.*;
import java.util.*;

public class BeltInventory {
    private final BeltBlockEntity belt;
    private final List<TransportedItemStack> items = new ArrayList<>();

    public BeltInventory(BeltBlockEntity be) {
        belt = be;
    }

    public List<TransportedItemStack> getTransportedItems() {
        return items;
    }

    /**
     * Adds the stack at once; Create queues it for the next belt tick.
     */
    public void addItem(TransportedItemStack stack) {
        items.add(stack);
        belt.setChanged();
    }
}
