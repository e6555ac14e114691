// Plain stand-in for Create 6.
package com.simibubi.create.content.kinetics.belt;

import com.simibubi.create.content.kinetics.belt.transport.*;
import com.simibubi.create.foundation.blockEntity.*;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

// Stand-in: every belt block is its own one-segment belt holding its items.
public class BeltBlockEntity extends SmartBlockEntity {
    public int index;
    private final BeltInventory inventory = new BeltInventory(this);

    public BeltBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * Adds no behaviours, unlike Create's belt, which registers behaviours for item input and
     * transport.
     */
    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    }

    public BeltInventory getInventory() {
        return inventory;
    }
}
