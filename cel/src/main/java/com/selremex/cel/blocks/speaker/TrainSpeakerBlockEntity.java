/*
 * Plays a sound when a linked target turns active, checking on the server every tenth game tick.
 * What counts as active depends on the target's type: a Create signal showing RED or YELLOW, a
 * station with a present train, or a sensor whose POWERED property is true. wasActive holds the
 * last result, so one sound plays on each change from inactive to active. It is saved, so a reload
 * does not replay the sound for a target that stayed active.
 */
package com.selremex.cel.blocks.speaker;

import com.selremex.cel.blocks.sensor.TrainSensorBlock;
import com.selremex.cel.blocks.sensor.TrainSensorBlockEntity;
import com.selremex.cel.reg.CelReg;
import com.selremex.cel.reg.CelSounds;
import com.simibubi.create.content.trains.signal.SignalBlockEntity;
import com.simibubi.create.content.trains.station.StationBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TrainSpeakerBlockEntity extends BlockEntity {
    /**
     * Absolute link position; while it is null, tick() does nothing.
     */
    private BlockPos linkedTargetPos = null;
    public TrainSpeakerBlockEntity(BlockPos pos, BlockState state) {
        super(CelReg.TRAIN_SPEAKER_BE.get(), pos, state);
    }
    private boolean wasActive = false;
    public void tick() {
        if (level == null || level.isClientSide) return;
        if (level.getGameTime() % 10 != 0) return;
        // When the target is unloaded, wasActive keeps its old value, so no change is seen until
        // the target can be read again.
        if (linkedTargetPos != null && level.isLoaded(linkedTargetPos)) {
            BlockEntity targetBE = level.getBlockEntity(linkedTargetPos);
            boolean isActive = false;

            // A block entity of any other type leaves isActive false and counts as inactive.
            if (targetBE instanceof SignalBlockEntity signal) {
                isActive = (signal.getState() == SignalBlockEntity.SignalState.RED ||
                        signal.getState() == SignalBlockEntity.SignalState.YELLOW);
            } else if (targetBE instanceof StationBlockEntity station) {
                // Both the station and its present train must be non-null for the station to count
                // as active.
                isActive = (station.getStation() != null && station.getStation().getPresentTrain() != null);
            } else if (targetBE instanceof TrainSensorBlockEntity sensor) {
                isActive = sensor.getBlockState().getValue(TrainSensorBlock.POWERED);
            }

            // Edge check: polls of false, true, true play one sound, and a later false resets the
            // flag so the next true plays again.
            if (isActive && !wasActive) {
                SpeakerMode mode = getBlockState().getValue(TrainSpeakerBlock.MODE);
                if (mode == SpeakerMode.ARRIVAL) {
                    // Announcements use volume 2.0 on the RECORDS source; the null player argument
                    // excludes no player from hearing it.
                    level.playSound(null, worldPosition, CelSounds.TRAIN_ARRIVING.get(), SoundSource.RECORDS, 2.0f, 1.0f);
                } else if (mode == SpeakerMode.DEPARTURE) {
                    level.playSound(null, worldPosition, CelSounds.TRAIN_LEAVING.get(), SoundSource.RECORDS, 2.0f, 1.0f);
                } else if (mode == SpeakerMode.SILENT) {
                    // SILENT still plays a sound: a note-block bit at pitch 2.0 on the NEUTRAL
                    // source.
                    level.playSound(null, worldPosition, SoundEvents.NOTE_BLOCK_BIT.value(), SoundSource.NEUTRAL, 1.0f, 2.0f);
                }
                wasActive = true;
            } else if (!isActive && wasActive) {
                wasActive = false;
            }
        }
    }
    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        if (linkedTargetPos != null) {
            tag.put("LinkedTargetAbsolute", NbtUtils.writeBlockPos(linkedTargetPos));
        }
        tag.putBoolean("WasActive", wasActive);
    }
    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A relative TargetOffset wins over the absolute key and is added to this block's
        // position; an offset that fails to read leaves any earlier link in place.
        if (tag.contains("TargetOffset")) {
            BlockPos offset = NbtUtils.readBlockPos(tag, "TargetOffset").orElse(null);
            if (offset != null) {
                this.linkedTargetPos = this.worldPosition.offset(offset);
            }
        } else if (tag.contains("LinkedTargetAbsolute")) {
            this.linkedTargetPos = NbtUtils.readBlockPos(tag, "LinkedTargetAbsolute").orElse(null);
        }
        // getBoolean yields false when the key is absent, so such data starts as inactive.
        this.wasActive = tag.getBoolean("WasActive");
    }

    public Object ccPeripheral;
}
