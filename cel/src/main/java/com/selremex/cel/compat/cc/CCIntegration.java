/*
 * Exposes four block entities to ComputerCraft as peripherals, through NeoForge's block entity
 * capability registration. Each provider casts the block entity to its own type. It builds the
 * matching peripheral wrapper the first time one is requested and stores it in that block entity's
 * ccPeripheral field. Later lookups then return that same object. The side argument is never read,
 * so every face offers the one peripheral.
 */
package com.selremex.cel.compat.cc;

import com.selremex.cel.blocks.funnel.LogisticsFunnelBlockEntity;
import com.selremex.cel.blocks.scanner.FreightScannerBlockEntity;
import com.selremex.cel.blocks.sensor.TrainSensorBlockEntity;
import com.selremex.cel.blocks.speaker.TrainSpeakerBlockEntity;
import com.selremex.cel.reg.CelReg;

import dan200.computercraft.api.peripheral.IPeripheral;
import dan200.computercraft.api.peripheral.PeripheralCapability;

import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

public class CCIntegration {

    /**
     * Must run during the capability registration event, since each CelReg block entity type is
     * resolved with get() at this point.
     */
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.registerBlockEntity(
            PeripheralCapability.get(),
            CelReg.TRAIN_SPEAKER_BE.get(),
            (be, side) -> {
                TrainSpeakerBlockEntity speaker = (TrainSpeakerBlockEntity) be;
                // The wrapper is created lazily, only while the field is still null, and then
                // reused. Any state held inside a wrapper stays with that one instance, such as
                // the train sensor's list of attached computers that its arrival events go to.
                if (speaker.ccPeripheral == null) {
                    speaker.ccPeripheral = new TrainSpeakerPeripheral(speaker);
                }
                return (IPeripheral) speaker.ccPeripheral;
            }
        );
        event.registerBlockEntity(
            PeripheralCapability.get(),
            CelReg.TRAIN_SENSOR_BE.get(),
            (be, side) -> {
                TrainSensorBlockEntity sensor = (TrainSensorBlockEntity) be;
                // This uses the same caching as the speaker, so every lookup for one sensor
                // returns the wrapper that tracks attached computers.
                if (sensor.ccPeripheral == null) {
                    sensor.ccPeripheral = new TrainSensorPeripheral(sensor);
                }
                return (IPeripheral) sensor.ccPeripheral;
            }
        );
        event.registerBlockEntity(
            PeripheralCapability.get(),
            CelReg.LOGISTICS_FUNNEL_BE.get(),
            (be, side) -> {
                LogisticsFunnelBlockEntity funnel = (LogisticsFunnelBlockEntity) be;
                if (funnel.ccPeripheral == null) {
                    funnel.ccPeripheral = new LogisticsFunnelPeripheral(funnel);
                }
                return (IPeripheral) funnel.ccPeripheral;
            }
        );
        event.registerBlockEntity(
            PeripheralCapability.get(),
            CelReg.FREIGHT_SCANNER_BE.get(),
            (be, side) -> {
                FreightScannerBlockEntity scanner = (FreightScannerBlockEntity) be;
                if (scanner.ccPeripheral == null) {
                    scanner.ccPeripheral = new FreightScannerPeripheral(scanner);
                }
                return (IPeripheral) scanner.ccPeripheral;
            }
        );
    }
}
