// Plain stand-in for Create 6 (train station block entity): only what this project calls.
package com.simibubi.create.content.trains.station;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class StationBlockEntity extends SmartBlockEntity {
    private final GlobalStation station = new GlobalStation();

    public StationBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    }

    // Stand-in: every station block is on a track graph.
    public GlobalStation getStation() {
        return station;
    }
}
