// Plain stand-in for Create 6 (funnel block entity): only what this project calls.
package com.simibubi.create.content.logistics.funnel;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class FunnelBlockEntity extends SmartBlockEntity {
    public FunnelBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    }

    // Called with each stack the funnel moves; the stand-in funnel moves nothing itself.
    public void onTransfer(ItemStack stack) {
    }
}
