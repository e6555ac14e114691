// Plain stand-in for Create 6 (belt tunnel block): only what this project calls.
package com.simibubi.create.content.logistics.tunnel;

import com.simibubi.create.foundation.block.IBE;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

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
