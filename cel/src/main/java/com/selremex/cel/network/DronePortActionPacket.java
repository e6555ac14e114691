/*
 * Carries a drone port position and a numeric action from the port's screen to the server, which
 * applies it on the main thread. The handler looks up the port at pos and requires that the
 * sender's open menu belongs to that same port. It then dispatches on actionId: 0 cycles the port
 * mode, 1 gives the player a new drone remote bound to this port and dimension, and 2 binds the
 * port to the sender. Any other id does nothing.
 */
package com.selremex.cel.network;

import com.selremex.cel.blocks.port.DronePortBlockEntity;
import com.selremex.cel.blocks.port.gui.DronePortMenu;
import com.selremex.cel.reg.CelReg;

import io.netty.buffer.ByteBuf;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record DronePortActionPacket(BlockPos pos, int actionId) implements CustomPacketPayload {
    public static final Type<DronePortActionPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("cel", "drone_port_action"));
    /**
     * The wire layout is the block position followed by a 4-byte int action id.
     */
    public static final StreamCodec<ByteBuf, DronePortActionPacket> STREAM_CODEC = StreamCodec.composite(
        BlockPos.STREAM_CODEC, DronePortActionPacket::pos,
        ByteBufCodecs.INT, DronePortActionPacket::actionId,
        DronePortActionPacket::new
    );

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public void handle(IPayloadContext context) {
        // enqueueWork moves the world access onto the server's main thread instead of the network
        // thread.
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {
                BlockEntity be = player.level().getBlockEntity(pos);
                if (be instanceof DronePortBlockEntity port) {
                    // Only a player who has this port's screen open (and so stands by it) may act on it
                    if (!(player.containerMenu instanceof DronePortMenu menu) || menu.blockEntity != port) return;

                    // Action 0: Toggle Mode
                    if (actionId == 0) {
                        // Cycle to the next mode, wrapping around to the first
                        int nextOrdinal = (port.currentMode.ordinal() + 1) % DronePortBlockEntity.PortMode.values().length;
                        // For example, with three modes, ordinal 2 gives (2 + 1) % 3 = 0 and
                        // returns to the first mode. The cycle order therefore follows the enum's
                        // declaration order.
                        port.currentMode = DronePortBlockEntity.PortMode.values()[nextOrdinal];
                        // setChanged marks the port dirty so the new mode is saved.
                        port.setChanged();
                    }
                    // Action 1: Bind Remote
                    else if (actionId == 1) {
                        ItemStack remote = new ItemStack(CelReg.DRONE_REMOTE.get());
                        CompoundTag tag = new CompoundTag();
                        // DroneRemoteDispatchPacket reads these three keys back to verify the
                        // remote. The key names and the dimension string format must stay in step
                        // with it.
                        tag.putString("TargetMode", "PORT_BIND"); 
                        tag.put("TargetPos", NbtUtils.writeBlockPos(pos));
                        tag.putString("TargetDim", player.level().dimension().location().toString());
                        remote.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
                        // placeItemBackInInventory puts the remote in a free slot, or drops it at
                        // the player if the inventory is full.
                        player.getInventory().placeItemBackInInventory(remote);
                    }
                    // Action 2: Instant Player Bind
                    else if (actionId == 2) {
                        port.boundPlayerID = player.getUUID();
                        port.boundPlayerName = player.getScoreboardName();
                        port.setChanged();
                        // The true flag shows the message above the hotbar rather than in chat.
                        player.displayClientMessage(Component.literal("Port linked to: " + port.boundPlayerName).withStyle(ChatFormatting.GREEN), true);
                    }
                }
            }
        });
    }
}
