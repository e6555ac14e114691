/*
 * Server-side block entity that watches a tethered track point for passing Create train carriages.
 * Every other tick it scans around that point; any carriage found refreshes a 20-tick power timer
 * and, once the event cooldown has run out, records the train's name and forwards it to the
 * peripheral held in ccPeripheral. The timer drives the block's POWERED state, while the name and
 * cooldown persist through NBT.
 */
package com.selremex.cel.blocks.sensor;

import com.selremex.cel.compat.cc.TrainSensorPeripheral;
import com.selremex.cel.reg.CelReg;
import com.simibubi.create.content.trains.entity.CarriageContraptionEntity;
import com.simibubi.create.content.trains.graph.EdgePointType;
import com.simibubi.create.content.trains.track.TrackTargetingBehaviour;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class TrainSensorBlockEntity extends SmartBlockEntity {

    public String sensorName = "Station Sensor A";
    public String lastTrainName = "None";
    /**
     * Counts down once per tick, and the block is powered while it is above zero; it is not
     * written to NBT, so it restarts at 0 after loading.
     */
    private int activeTicks = 0;
    private int eventCooldown = 0; // Lock to prevent rapid event spam
    
    public TrackTargetingBehaviour<?> edgePoint;
    /**
     * Events reach this only when it holds a TrainSensorPeripheral; any other value, or null,
     * drops them.
     */
    public Object ccPeripheral;

    public TrainSensorBlockEntity(BlockPos pos, BlockState state) {
        super(CelReg.TRAIN_SENSOR_BE.get(), pos, state);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
        // The OBSERVER edge point supplies the track position that tick() scans via
        // getGlobalPosition().
        edgePoint = new TrackTargetingBehaviour<>(this, EdgePointType.OBSERVER);
        behaviours.add(edgePoint);
    }

    @Override
    public void tick() {
        super.tick();
        if (level == null || level.isClientSide) return;

        // Decremented every tick, not only on scan ticks, so 100 means 100 game ticks.
        if (eventCooldown > 0) eventCooldown--;

        // Check for trains every 2 ticks (0.1 seconds)
        if (level.getGameTime() % 2 == 0) {
            BlockPos targetTrack = edgePoint.getGlobalPosition();
            if (targetTrack != null) {
                // Search a 1.5-block radius around the tethered point
                AABB scanArea = new AABB(targetTrack).inflate(1.5);
                List<CarriageContraptionEntity> trains = level.getEntitiesOfClass(CarriageContraptionEntity.class, scanArea);

                if (!trains.isEmpty()) {
                    // Only the first carriage returned is examined, so with several in range the
                    // reported name comes from whichever one comes first.
                    CarriageContraptionEntity carriage = trains.get(0);
                    
                    if (carriage.getCarriage() != null && carriage.getCarriage().train != null) {
                        String currentTrainName = carriage.getCarriage().train.name.getString();
                        
                        // Only update and fire if the cooldown has expired
                        if (eventCooldown <= 0) {
                            this.lastTrainName = currentTrainName;
                            triggerComputerCraftEvent(this.lastTrainName);
                            eventCooldown = 100; // Lock for 100 ticks (5 seconds) while it passes
                        }
                    }

                    // Refreshed even when the carriage has no train or the cooldown blocks the
                    // event, so power tracks presence alone.
                    activeTicks = 20; // Keep the 20-tick power timer refreshed
                }
            }
        }

        // Handle Power State Logic
        boolean currentlyPowered = getBlockState().getValue(TrainSensorBlock.POWERED);
        // Set to 20 at tick T, the counter reaches 0 at T+19 and the power clears at T+20, unless
        // a scan at T+2 or later refreshes it.
        if (activeTicks > 0) {
            activeTicks--;
            // The state is written only on a change, which avoids a block update every tick.
            if (!currentlyPowered) {
                level.setBlock(worldPosition, getBlockState().setValue(TrainSensorBlock.POWERED, true), Block.UPDATE_ALL);
            }
        } else if (currentlyPowered) {
            level.setBlock(worldPosition, getBlockState().setValue(TrainSensorBlock.POWERED, false), Block.UPDATE_ALL);
        }
    }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        tag.putString("SensorName", sensorName);
        tag.putString("LastTrainName", lastTrainName);
        tag.putInt("EventCooldown", eventCooldown); // Save the cooldown
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        if (tag.contains("SensorName")) sensorName = tag.getString("SensorName");
        if (tag.contains("LastTrainName")) lastTrainName = tag.getString("LastTrainName");
        // Absent keys leave the field defaults in place.
        if (tag.contains("EventCooldown")) eventCooldown = tag.getInt("EventCooldown"); // Load the cooldown
    }

    public void triggerComputerCraftEvent(String trainName) {
        if (ccPeripheral instanceof TrainSensorPeripheral peripheral) {
            peripheral.fireTrainArrivedEvent(trainName);
        }
    }
    
    public String getTrainName() { return lastTrainName; }
    /**
     * Stays true for up to about 20 ticks after the last detection, not only while a carriage is
     * in range.
     */
    public boolean isTrainPresent() { return activeTicks > 0; }
}
