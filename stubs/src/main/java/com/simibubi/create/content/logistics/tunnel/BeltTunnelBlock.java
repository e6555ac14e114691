// Plain stand-in for Create 6.
package com.simibubi.create.content.logistics.tunnel;

import com.simibubi.create.foundation.block.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

public class BeltTunnelBlock extends Block implements IBE<BeltTunnelBlockEntity> {
    public BeltTunnelBlock(Properties properties) {
        super(properties);
    }

    @Override
    public Class<BeltTunnelBlockEntity> getBlockEntityClass() {
        return BeltTunnelBlockEntity.class;
    }

    // Stand-in: Create's own tunnel type is not registered; subclasses return theirs.
    @Override
    public BlockEntityType<? extends BeltTunnelBlockEntity> getBlockEntityType() {
        return null;
    }
}
