/*
 * Checks the train sensor against a Create track. A sensor item is used first on the track and
 * then on stone three blocks away, which places a sensor tethered to that track point. One test
 * runs a carriage over the track and watches the block's redstone power and the events its
 * peripheral queues. The other renames the sensor through packets and the screen, then checks that
 * its name, last train name and tether survive saving.
 */
package com.selremex.cel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selremex.cel.blocks.sensor.TrainSensorBlock;
import com.selremex.cel.blocks.sensor.TrainSensorBlockEntity;
import com.selremex.cel.blocks.sensor.client.TrainSensorScreen;
import com.selremex.cel.compat.cc.TrainSensorPeripheral;
import com.selremex.cel.network.CELPackets;
import com.selremex.cel.network.TrainSensorNamePacket;
import com.selremex.cel.reg.CelReg;
import com.simibubi.create.Create;
import com.simibubi.create.content.trains.entity.Carriage;
import com.simibubi.create.content.trains.entity.CarriageContraptionEntity;
import com.simibubi.create.content.trains.entity.Train;

import dan200.computercraft.api.peripheral.IComputerAccess;
import dan200.computercraft.api.peripheral.PeripheralCapability;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class TrainSensorTest {
    private final TestWorld world = new TestWorld();
    private final BlockPos track = new BlockPos(0, 64, 0);
    private final BlockPos sensorPos = new BlockPos(0, 65, 3);

    /**
     * Using one stack on the track and then on the stone places the sensor on top of the stone, at
     * sensorPos. The edge point assertions show that the first click fixed the track position.
     */
    private TrainSensorBlockEntity placeTetheredSensor() {
        world.level.setBlock(track, Create.TRACK.get().defaultBlockState(), 3);
        world.level.setBlock(sensorPos.below(), Blocks.STONE.defaultBlockState(), 3);
        ItemStack item = new ItemStack(CelReg.TRAIN_SENSOR_ITEM.get());
        world.useOn(track, item);
        world.useOn(sensorPos.below(), item);
        return (TrainSensorBlockEntity) world.level.getBlockEntity(sensorPos);
    }

    @Test
    void passingTrainPowersTheSensorAndTellsAttachedComputers() {
        TrainSensorBlockEntity sensor = placeTetheredSensor();
        assertEquals(track, sensor.edgePoint.getGlobalPosition());
        List<Object[]> events = new ArrayList<>();
        TrainSensorPeripheral peripheral = (TrainSensorPeripheral) world.level.getCapability(PeripheralCapability.get(), sensorPos, Direction.UP);
        // A minimal computer attachment records each queued event name with its arguments and
        // names itself "right".
        peripheral.attach(new IComputerAccess() {
            @Override public void queueEvent(String event, Object... arguments) { events.add(new Object[] {event, arguments}); }
            @Override public String getAttachmentName() { return "right"; }
        });

        // The carriage is a contraption entity holding a train named Express, placed at the track
        // block's centre; four ticks let the sensor notice it.
        CarriageContraptionEntity carriage = Create.CARRIAGE_CONTRAPTION.get().create(world.level);
        carriage.setCarriage(new Carriage(new Train(UUID.randomUUID(), Component.literal("Express"))));
        carriage.setPos(0.5, 64.5, 0.5);
        world.level.addFreshEntity(carriage);
        world.tick(4);

        BlockState state = world.level.getBlockState(sensorPos);
        assertTrue(state.getValue(TrainSensorBlock.POWERED));
        // A powered sensor gives full strength 15 on its north side.
        assertEquals(15, state.getSignal(world.level, sensorPos, Direction.NORTH));
        assertEquals("Express", peripheral.getTrainName());
        assertTrue(peripheral.hasTrain());
        // Exactly one train_arrived event is queued, carrying the attachment name, the train name
        // and the default sensor name Station Sensor A.
        assertEquals(1, events.size());
        assertEquals("train_arrived", events.get(0)[0]);
        assertEquals(List.of("right", "Express", "Station Sensor A"), List.of((Object[]) events.get(0)[1]));

        // Forty more ticks with the carriage still present add no event, so arrival is reported
        // once while the train stays, not on every tick.
        world.tick(40);
        assertEquals(1, events.size());
        carriage.discard();
        // After the carriage is removed, 25 ticks clear both the power and the train presence.
        world.tick(25);
        assertFalse(world.level.getBlockState(sensorPos).getValue(TrainSensorBlock.POWERED));
        assertFalse(peripheral.hasTrain());
    }

    @Test
    void renamingThroughTheScreenChangesTheSensorNameAndItSurvivesSaving() {
        TrainSensorBlockEntity sensor = placeTetheredSensor();
        // Neither packet changes the name. The first comes while the player still stands at (0, 1,
        // 0), far below the sensor, and the second comes from close by but carries a
        // forty-character name.
        CELPackets.sendToServer(new TrainSensorNamePacket(sensorPos, "Platform 1"));
        world.player.setPos(0.5, 65, 1.5);
        CELPackets.sendToServer(new TrainSensorNamePacket(sensorPos, "Platform 1".repeat(4)));
        assertEquals("Station Sensor A", sensor.sensorName);
        // Using the block on the client level with the client player opens the rename screen,
        // whose first child is the edit box.
        world.level.getBlockState(sensorPos).useWithoutItem(world.mc.level, world.mc.player,
                new BlockHitResult(Vec3.atCenterOf(sensorPos), Direction.UP, sensorPos, false));
        assertInstanceOf(TrainSensorScreen.class, world.mc.screen);

        ((EditBox) world.mc.screen.children().get(0)).setValue("Platform 1");
        // Clicking Save with the player still nearby applies the name, as the peripheral then
        // reports.
        world.click("Save");
        TrainSensorPeripheral peripheral = (TrainSensorPeripheral) world.level.getCapability(PeripheralCapability.get(), sensorPos, Direction.UP);
        assertEquals("Platform 1", peripheral.getSensorName());

        // lastTrainName is set directly so the save covers it without running a train; the loaded
        // copy must keep the name, the train name and the tethered track position.
        sensor.lastTrainName = "Express";
        TrainSensorBlockEntity loaded = new TrainSensorBlockEntity(sensorPos, sensor.getBlockState());
        loaded.loadWithComponents(sensor.saveWithFullMetadata(world.level.registryAccess()), world.level.registryAccess());
        assertEquals("Platform 1", loaded.sensorName);
        assertEquals("Express", loaded.getTrainName());
        assertEquals(track, loaded.edgePoint.getGlobalPosition());
    }
}
