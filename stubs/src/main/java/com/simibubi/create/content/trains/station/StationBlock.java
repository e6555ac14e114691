// Plain stand-in for Create 6 (train station block): only what this project calls.
package com.simibubi.create.content.trains.station;

import com.simibubi.create.Create;
import com.simibubi.create.foundation.block.IBE;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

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
