// Plain stand-in for Create 6.
package com.simibubi.create.content.kinetics.belt;

import com.simibubi.create.*;
import com.simibubi.create.foundation.block.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

/**
 * This extends plain Block, so it has no slope, part, casing or facing properties and no rotation,
 * unlike Create's belt block, which is a horizontal kinetic block.
 */
public class BeltBlock extends Block implements IBE<BeltBlockEntity> {
    public BeltBlock(Properties properties) {
        super(properties);
    }

    @Override
    public Class<BeltBlockEntity> getBlockEntityClass() {
        return BeltBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends BeltBlockEntity> getBlockEntityType() {
        return Create.BELT_BE.get();
    }
}
