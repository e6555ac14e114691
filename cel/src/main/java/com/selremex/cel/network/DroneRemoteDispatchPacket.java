/*
 * Asks the server to send a drone from a port to a named online player. The handler first checks
 * that the sender holds a drone remote whose stored TargetMode, TargetPos and TargetDim match the
 * packet's port. It then resolves the target player by name and the port's level by dimension id.
 * Finally it calls the port's dispatchDrone toward the player's current level and block position
 * in PLAYER mode. Any failed check or lookup ends the handler silently.
 */
package com.selremex.cel.network;

import com.selremex.cel.blocks.port.DronePortBlockEntity;
import com.selremex.cel.reg.CelReg;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record DroneRemoteDispatchPacket(BlockPos portPos, ResourceLocation portDim, String targetPlayerName) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<DroneRemoteDispatchPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("cel", "drone_remote_dispatch"));
    /**
     * The wire layout is the position, the dimension id, then the player name as a UTF-8 string.
     */
    public static final StreamCodec<ByteBuf, DroneRemoteDispatchPacket> STREAM_CODEC = StreamCodec.composite(
        BlockPos.STREAM_CODEC, DroneRemoteDispatchPacket::portPos,
        ResourceLocation.STREAM_CODEC, DroneRemoteDispatchPacket::portDim,
        ByteBufCodecs.STRING_UTF8, DroneRemoteDispatchPacket::targetPlayerName,
        DroneRemoteDispatchPacket::new
    );

    @Override public CustomPacketPayload.Type<? extends CustomPacketPayload> type() { return TYPE; }

    public void handle(IPayloadContext context) {
        context.enqueueWork(() -> {
            if (!(context.player() instanceof ServerPlayer sender)) return;

            // Only a held dispatcher remote bound to this port may send its drone
            ItemStack remote = sender.getMainHandItem().is(CelReg.DRONE_REMOTE.get()) ? sender.getMainHandItem() : sender.getOffhandItem();
            // copyTag returns a copy, so reading leaves the stack's data untouched. A stack
            // without custom data yields an empty tag, whose missing keys fail the checks below.
            CompoundTag tag = remote.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
            // The dimension is compared in ResourceLocation text form, the same form
            // DronePortActionPacket's action 1 writes. A missing TargetPos becomes null and never
            // equals portPos.
            if (!remote.is(CelReg.DRONE_REMOTE.get()) || !tag.getString("TargetMode").equals("PORT_BIND")
                    || !portPos.equals(NbtUtils.readBlockPos(tag, "TargetPos").orElse(null))
                    || !tag.getString("TargetDim").equals(String.valueOf(portDim))) return;

            // The lookup is by exact player name across the whole server, so the target may be in
            // any dimension.
            ServerPlayer targetPlayer = sender.server.getPlayerList().getPlayerByName(targetPlayerName);
            if (targetPlayer == null) return; 

            // The port's level comes from the packet's dimension rather than the sender's, so the
            // sender may be elsewhere. getLevel yields null for an unknown dimension.
            ServerLevel portLevel = sender.server.getLevel(ResourceKey.create(net.minecraft.core.registries.Registries.DIMENSION, portDim));
            if (portLevel == null) return; 

            BlockEntity be = portLevel.getBlockEntity(portPos);
            if (be instanceof DronePortBlockEntity port) {
                port.dispatchDrone(targetPlayer.serverLevel(), targetPlayer.blockPosition(), DronePortBlockEntity.PortMode.PLAYER);
            }
        });
    }
}
