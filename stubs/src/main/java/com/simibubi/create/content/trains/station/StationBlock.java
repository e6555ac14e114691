// Plain stand-in for Create 6.
package com.simibubi.create.content.trains.station;

import com.simibubi.create.*;
import com.simibubi.create.foundation.block.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

public class StationBlock extends Block implements IBE<StationBlockEntity> {
    public StationBlock(Properties properties) {
        super(properties);
    }

    @Override
    public Class<StationBlockEntity> getBlockEntityClass() {
        return StationBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends StationBlockEntity> getBlockEntityType() {
        return Create.STATION_BE.get();
    }
}
