/*
 * Mirrors a linked Create train signal onto this block's STATE property on the server. The link is
 * kept as an absolute position, and loading turns a relative TargetOffset into that position when
 * one is present. Every tenth game tick, tick() reads the linked signal's state, maps it to a
 * light colour and writes a new block state only when that colour differs from the current one.
 */
package com.selremex.cel.blocks.signal;

import com.selremex.cel.reg.CelReg;
import com.simibubi.create.content.trains.signal.SignalBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class TrainSignalLightBlockEntity extends BlockEntity {
    /**
     * Absolute position of the linked signal; while it is null, tick() does nothing.
     */
    private BlockPos linkedSignalPos = null;

    public TrainSignalLightBlockEntity(BlockPos pos, BlockState state) {
        super(CelReg.TRAIN_SIGNAL_LIGHT_BE.get(), pos, state);
    }

    public void tick() {
        if (level == null || level.isClientSide) return;

        // Polls only when the game time is a multiple of 10: time 40 runs, time 41 returns.
        if (level.getGameTime() % 10 != 0) return;

        // The isLoaded guard avoids reaching into an unloaded chunk; a target that is not a
        // SignalBlockEntity leaves the light as it is.
        if (linkedSignalPos != null && level.isLoaded(linkedSignalPos)) {
            BlockEntity targetBE = level.getBlockEntity(linkedSignalPos);

            if (targetBE instanceof SignalBlockEntity createSignal) {

                SignalBlockEntity.SignalState signalState = createSignal.getState();

                TrainSignalLightBlock.LightState targetLightState;

                // RED maps to GREEN and YELLOW to YELLOW; every other state, including null, maps
                // to RED.
                if (signalState == SignalBlockEntity.SignalState.RED) {
                    targetLightState = TrainSignalLightBlock.LightState.GREEN;
                } else if (signalState == SignalBlockEntity.SignalState.YELLOW) {
                    targetLightState = TrainSignalLightBlock.LightState.YELLOW;
                } else {
                    targetLightState = TrainSignalLightBlock.LightState.RED;
                }

                BlockState currentState = this.getBlockState();
                // Comparing first skips a setBlock with UPDATE_ALL, which notifies neighbours and
                // clients, when the colour is unchanged.
                if (currentState.getValue(TrainSignalLightBlock.STATE) != targetLightState) {
                    level.setBlock(worldPosition, currentState.setValue(TrainSignalLightBlock.STATE, targetLightState), Block.UPDATE_ALL);
                }
            }
        }
    }

    @Override
    protected void saveAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
        super.saveAdditional(tag, registries);
        if (linkedSignalPos != null) {
            tag.put("LinkedSignalAbsolute", NbtUtils.writeBlockPos(linkedSignalPos));
        }
    }

    @Override
    protected void loadAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
        super.loadAdditional(tag, registries);
        // TargetOffset is checked before the absolute key and is relative to this block: a light
        // at (10,64,10) with offset (0,0,-3) links to (10,64,7). saveAdditional writes only the
        // absolute key, so after a save and reload the second branch is taken.
        if (tag.contains("TargetOffset")) {
            NbtUtils.readBlockPos(tag, "TargetOffset").ifPresent(offset ->
                    linkedSignalPos = worldPosition.offset(offset)
            );
        } else if (tag.contains("LinkedSignalAbsolute")) {
            linkedSignalPos = NbtUtils.readBlockPos(tag, "LinkedSignalAbsolute").orElse(null);
        }
    }
}
