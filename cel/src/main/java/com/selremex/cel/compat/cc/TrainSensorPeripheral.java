/*
 * Connects a train sensor block entity to ComputerCraft as a train_sensor peripheral. Lua can poll
 * whether a train is present, the train's name, and the sensor's name. Computers are added to a
 * list as they attach and dropped as they detach. fireTrainArrivedEvent pushes a train_arrived
 * event to each computer in that list.
 */
package com.selremex.cel.compat.cc;

import com.selremex.cel.blocks.sensor.TrainSensorBlockEntity;

import dan200.computercraft.api.lua.LuaFunction;
import dan200.computercraft.api.peripheral.IComputerAccess;
import dan200.computercraft.api.peripheral.IPeripheral;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TrainSensorPeripheral implements IPeripheral {
    private final TrainSensorBlockEntity sensor;
    /**
     * A copy-on-write list lets fireTrainArrivedEvent iterate while attach or detach change the
     * list. The loop works on a snapshot and never throws ConcurrentModificationException.
     */
    private final List<IComputerAccess> connectedComputers = new CopyOnWriteArrayList<>();

    public TrainSensorPeripheral(TrainSensorBlockEntity sensor) {
        this.sensor = sensor;
    }

    @Override
    public String getType() { return "train_sensor"; }

    @Override
    public boolean equals(IPeripheral other) {
        // Two wrappers are equal when they front the same sensor block entity, unlike the identity
        // check in the scanner and funnel wrappers.
        return other instanceof TrainSensorPeripheral p && p.sensor == sensor;
    }

    @Override
    public void attach(IComputerAccess computer) {
        connectedComputers.add(computer);
    }

    @Override
    public void detach(IComputerAccess computer) {
        connectedComputers.remove(computer);
    }

    public void fireTrainArrivedEvent(String trainName) {
        for (IComputerAccess computer : connectedComputers) {
            // Lua receives the event name first, then this computer's own attachment name for the
            // peripheral, then the train name, then the sensor name.
            computer.queueEvent("train_arrived", computer.getAttachmentName(), trainName, sensor.sensorName);
        }
    }

    @LuaFunction
    public final String getTrainName() {
        return sensor.getTrainName();
    }

    @LuaFunction
    public final boolean hasTrain() {
        return sensor.isTrainPresent();
    }

    @LuaFunction
    public final String getSensorName() {
        return sensor.sensorName;
    }
}
