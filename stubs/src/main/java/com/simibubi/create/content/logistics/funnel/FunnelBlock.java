// Plain stand-in for Create 6.
package com.simibubi.create.content.logistics.funnel;

import com.simibubi.create.foundation.block.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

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
