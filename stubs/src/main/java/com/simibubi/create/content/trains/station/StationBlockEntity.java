// Plain stand-in for Create 6.
package com.simibubi.create.content.trains.station;

import com.simibubi.create.foundation.blockEntity.*;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class StationBlockEntity extends SmartBlockEntity {
    private final GlobalStation station = new GlobalStation();

    public StationBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * Adds no behaviours; Create attaches a track-targeting behaviour for its station.
     */
    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    }

    // Stand-in: every station block is on a track graph.
    public GlobalStation getStation() {
        return station;
    }
}
