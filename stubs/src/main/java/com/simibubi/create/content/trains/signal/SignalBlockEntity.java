// Plain stand-in for Create 6 (train signal block entity): only what this project calls.
package com.simibubi.create.content.trains.signal;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class SignalBlockEntity extends SmartBlockEntity {
    public enum SignalState {
        RED, YELLOW, GREEN, INVALID
    }

    private SignalState state = SignalState.INVALID;

    public SignalBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
        super(type, pos, blockState);
    }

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
