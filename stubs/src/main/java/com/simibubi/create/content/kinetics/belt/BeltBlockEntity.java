// Plain stand-in for Create 6 (belt block entity): only what this project calls.
package com.simibubi.create.content.kinetics.belt;

import com.simibubi.create.content.kinetics.belt.transport.BeltInventory;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

// Stand-in: every belt block is its own one-segment belt holding its items.
public class BeltBlockEntity extends SmartBlockEntity {
    private final BeltInventory inventory = new BeltInventory(this);

    public BeltBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    }

    public BeltInventory getInventory() {
        return inventory;
    }
}
