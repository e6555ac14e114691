// Plain stand-in for Create 6.
package com.simibubi.create.content.trains.track;

import com.simibubi.create.content.trains.graph.*;
import com.simibubi.create.content.trains.signal.*;
import com.simibubi.create.foundation.blockEntity.*;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;

public class TrackTargetingBehaviour<T extends TrackEdgePoint> extends BlockEntityBehaviour {
    private BlockPos targetTrack;

    /**
     * The edge point type is ignored here. Create's behaviour stores it.
     */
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
