// Plain stand-in for Create 6.
package com.simibubi.create.content.trains.signal;

import com.simibubi.create.*;
import com.simibubi.create.foundation.block.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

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
