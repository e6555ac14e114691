// Plain stand-in for NeoForge 21.1.
package net.neoforged.neoforge.network;

import net.minecraft.client.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.neoforged.neoforge.network.registration.*;

public final class PacketDistributor {
    /**
     * Delivers straight to the integrated server's copy of the local player, so a singleplayer
     * world is required; NeoForge sends over the connection.
     */
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Minecraft mc = Minecraft.getInstance();
        MinecraftServer server = mc.getSingleplayerServer();
        ServerPlayer sender = server.getPlayerList().getPlayer(mc.player.getUUID());
        NetworkRegistry.deliver(PacketFlow.SERVERBOUND, sender, server.registryAccess(), payload, payloads);
    }

    // Only the local client player has a client here: payloads for other players are dropped.
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player != null && mc.player.getUUID().equals(player.getUUID())) {
            NetworkRegistry.deliver(PacketFlow.CLIENTBOUND, mc.player, player.registryAccess(), payload, payloads);
        }
    }
}
