// Plain stand-in for Create 6.
package com.simibubi.create.content.logistics.funnel;

import com.simibubi.create.foundation.blockEntity.*;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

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
