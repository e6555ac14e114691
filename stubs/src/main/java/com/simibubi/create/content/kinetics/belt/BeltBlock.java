// Plain stand-in for Create 6 (belt block): only what this project calls.
package com.simibubi.create.content.kinetics.belt;

import com.simibubi.create.Create;
import com.simibubi.create.foundation.block.IBE;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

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
