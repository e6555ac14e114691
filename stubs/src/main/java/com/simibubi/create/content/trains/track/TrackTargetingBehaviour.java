// Plain stand-in for Create 6 (behaviour pointing at a track): only what this project calls.
package com.simibubi.create.content.trains.track;

import com.simibubi.create.content.trains.graph.EdgePointType;
import com.simibubi.create.content.trains.signal.TrackEdgePoint;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import net.minecraft.core.*;
import net.minecraft.nbt.*;

public class TrackTargetingBehaviour<T extends TrackEdgePoint> extends BlockEntityBehaviour {
    private BlockPos targetTrack;

    public TrackTargetingBehaviour(SmartBlockEntity be, EdgePointType<T> edgePointType) {
        super(be);
    }

    // Stand-in: null while no track was targeted.
    public BlockPos getGlobalPosition() {
        return targetTrack == null ? null : blockEntity.getBlockPos().offset(targetTrack);
    }

    @Override
    public void write(CompoundTag nbt, HolderLookup.Provider registries, boolean clientPacket) {
        if (targetTrack != null) nbt.put("TargetTrack", NbtUtils.writeBlockPos(targetTrack));
    }

    @Override
    public void read(CompoundTag nbt, HolderLookup.Provider registries, boolean clientPacket) {
        targetTrack = NbtUtils.readBlockPos(nbt, "TargetTrack").orElse(null);
    }
}
