/*
 * Registers the mod's five custom payload types with NeoForge under the "cel" namespace and gives
 * thin helpers for sending them. Each registration pairs a payload's TYPE id with its STREAM_CODEC
 * and routes receipt to that payload's own handle method. Adding a packet therefore means adding
 * one more registration here. Four payloads are registered for both directions and the narration
 * payload only toward the client.
 */
package com.selremex.cel.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class CELPackets {

    /**
     * Must be called from the payload registration event. A packet sent with the helpers below
     * needs its type registered here first.
     */
    public static void register(RegisterPayloadHandlersEvent event) {
        // All payloads below go through this one registrar, so they share its namespace and
        // version string.
        PayloadRegistrar registrar = event.registrar("cel").versioned("1.0.0");

        registrar.playBidirectional(
            TrainSensorNamePacket.TYPE,
            TrainSensorNamePacket.STREAM_CODEC,
            (payload, context) -> payload.handle(context)
        );

        registrar.playBidirectional(
            SyncTabletDataPacket.TYPE,
            SyncTabletDataPacket.STREAM_CODEC,
            (payload, context) -> payload.handle(context)
        );

        registrar.playBidirectional(
            DronePortActionPacket.TYPE,
            DronePortActionPacket.STREAM_CODEC,
            (payload, context) -> payload.handle(context)
        );

        registrar.playBidirectional(
            DroneRemoteDispatchPacket.TYPE,
            DroneRemoteDispatchPacket.STREAM_CODEC,
            (payload, context) -> payload.handle(context)
        );

        // Narration is only sent from server to client
        registrar.playToClient(
            TrainSpeakerNarratePacket.TYPE,
            TrainSpeakerNarratePacket.STREAM_CODEC,
            (payload, context) -> payload.handle(context)
        );
    }

    public static void sendToServer(CustomPacketPayload payload) {
        PacketDistributor.sendToServer(payload);
    }

    /**
     * The argument order is swapped relative to PacketDistributor.sendToPlayer, which takes the
     * player first.
     */
    public static void sendToPlayer(CustomPacketPayload payload, ServerPlayer player) {
        PacketDistributor.sendToPlayer(player, payload);
    }
}
