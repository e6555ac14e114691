// Plain stand-in for Create 6 (train signal block): only what this project calls.
package com.simibubi.create.content.trains.signal;

import com.simibubi.create.Create;
import com.simibubi.create.foundation.block.IBE;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class SignalBlock extends Block implements IBE<SignalBlockEntity> {
    public SignalBlock(Properties properties) {
        super(properties);
    }

    @Override
    public Class<SignalBlockEntity> getBlockEntityClass() {
        return SignalBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends SignalBlockEntity> getBlockEntityType() {
        return Create.SIGNAL_BE.get();
    }
}
