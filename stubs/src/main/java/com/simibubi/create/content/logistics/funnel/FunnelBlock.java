// Plain stand-in for Create 6 (funnel block): only what this project calls.
package com.simibubi.create.content.logistics.funnel;

import com.simibubi.create.foundation.block.IBE;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public abstract class FunnelBlock extends Block implements IBE<FunnelBlockEntity> {
    protected FunnelBlock(Properties properties) {
        super(properties);
    }

    @Override
    public Class<FunnelBlockEntity> getBlockEntityClass() {
        return FunnelBlockEntity.class;
    }

    // Stand-in: Create's own funnel type is not registered; subclasses return theirs.
    @Override
    public BlockEntityType<? extends FunnelBlockEntity> getBlockEntityType() {
        return null;
    }
}
