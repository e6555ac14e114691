/*
 * A client-to-server payload carrying a sensor position and a new name, encoded as a block
 * position followed by a UTF-8 string. The handler runs on the main thread through enqueueWork. It
 * applies the name only for a server player within 8 blocks whose level has a train sensor at the
 * position, and only when the name is at most 32 characters, matching the screen's limit.
 */
package com.selremex.cel.network;

import com.selremex.cel.blocks.sensor.TrainSensorBlockEntity;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record TrainSensorNamePacket(BlockPos pos, String name) implements CustomPacketPayload {
    public static final Type<TrainSensorNamePacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("cel", "train_sensor_name"));
    public static final StreamCodec<ByteBuf, TrainSensorNamePacket> STREAM_CODEC = StreamCodec.composite(
        BlockPos.STREAM_CODEC, TrainSensorNamePacket::pos,
        ByteBufCodecs.STRING_UTF8, TrainSensorNamePacket::name,
        TrainSensorNamePacket::new
    );

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public void handle(IPayloadContext context) {
        // enqueueWork moves the check and the change onto the main thread, where the level and
        // block entity are read and changed.
        context.enqueueWork(() -> {
            // Renamed only from beside the sensor, and no longer than its screen allows
            if (context.player() instanceof ServerPlayer player && name.length() <= 32
                    && player.distanceToSqr(Vec3.atCenterOf(pos)) <= 64.0
                    && player.level().getBlockEntity(pos) instanceof TrainSensorBlockEntity sensor) {
                // A name that fails any check is dropped without any reply to the client.
                sensor.sensorName = name;
                // notifyUpdate marks the block entity changed and sends it to clients, so the
                // renderer and screen pick up the new name.
                sensor.notifyUpdate();
            }
        });
    }
}
