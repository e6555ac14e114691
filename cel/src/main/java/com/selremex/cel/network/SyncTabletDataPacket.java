/*
 * Sends the full list of virtual panels from the client to the server and stores it on the tablet
 * in the sender's main hand. The codec writes a count followed by one NBT compound per panel, each
 * built by VirtualPanelData.toNBT with the buffer's registry access, and reads them back in the
 * same order. On handling, the panels are serialized again and replace the tablet's VirtualPanels
 * list in its custom data.
 */
package com.selremex.cel.network;

import com.selremex.cel.items.tablet.FactoryBoardTabletItem;
import com.selremex.cel.items.tablet.VirtualPanelData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SyncTabletDataPacket(List<VirtualPanelData> panels) implements CustomPacketPayload {
    public static final Type<SyncTabletDataPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("cel", "sync_tablet"));

    /**
     * A hand-written codec handles the variable-length list. writePanels and readPanels must keep
     * the same field order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncTabletDataPacket> STREAM_CODEC = StreamCodec.of(
        (buf, packet) -> writePanels(buf, packet),
        buf -> readPanels(buf)
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public void handle(IPayloadContext context) {
        context.enqueueWork(() -> {
            ServerPlayer player = (ServerPlayer) context.player();
            ItemStack stack = player.getMainHandItem();
            // Only the main hand is checked, so a tablet held in the off hand is not updated.
            if (!(stack.getItem() instanceof FactoryBoardTabletItem)) return;
            
            ListTag list = new ListTag();
            for (VirtualPanelData p : panels) {
                list.add(p.toNBT(player.serverLevel().registryAccess()));
            }
            // put replaces any previous VirtualPanels list. The sender must therefore include
            // every panel, not just changed ones, and an empty list clears the stored panels.
            CustomData.update(DataComponents.CUSTOM_DATA, stack, t -> t.put("VirtualPanels", list));
        });
    }

    private static SyncTabletDataPacket readPanels(RegistryFriendlyByteBuf buf) {
        // For example, two panels arrive as the int 2 followed by two NBT compounds.
        int size = buf.readInt();
        List<VirtualPanelData> panels = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            panels.add(VirtualPanelData.fromNBT(buf.readNbt(), buf.registryAccess()));
        }
        return new SyncTabletDataPacket(panels);
    }

    private static void writePanels(RegistryFriendlyByteBuf buf, SyncTabletDataPacket packet) {
        buf.writeInt(packet.panels.size());
        for (VirtualPanelData p : packet.panels) {
            buf.writeNbt(p.toNBT(buf.registryAccess()));
        }
    }
}
