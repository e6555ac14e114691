// Plain stand-in for Create 6.
package com.simibubi.create.content.trains.signal;

import com.simibubi.create.foundation.blockEntity.*;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class SignalBlockEntity extends SmartBlockEntity {
    public enum SignalState {
        RED, YELLOW, GREEN, INVALID
    }

    private SignalState state = SignalState.INVALID;

    public SignalBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
        super(type, pos, blockState);
    }

    /**
     * Adds no behaviours; Create attaches a track-targeting behaviour that links the signal to its
     * track.
     */
    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    }

    public SignalState getState() {
        return state;
    }

    public void enterState(SignalState state) {
        this.state = state;
        notifyUpdate();
    }
}
