// Plain stand-in for NeoForge 21.1.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.handling.*;

public final class NetworkRegistry {
    // Stand-in only: the registered payloads by id, in registration order.
    public static final Map<ResourceLocation, Payload> PAYLOADS = new LinkedHashMap<>();

    /**
     * The stored version is never compared in this stub, while NeoForge negotiates payload
     * versions between both sides of the connection.
     */
    public record Payload(String version, StreamCodec<? super RegistryFriendlyByteBuf, ?> codec, IPayloadHandler<?> handler,
            boolean toClient, boolean toServer) {
    }

    private record Context(Player player, PacketFlow flow) implements IPayloadContext {
    }

    // Stand-in only: encodes and decodes each payload with its codec, then runs its handler with that player and flow.
    @SuppressWarnings("unchecked")
    public static void deliver(PacketFlow flow, Player player, RegistryAccess access, CustomPacketPayload first, CustomPacketPayload... more) {
        List<CustomPacketPayload> all = new ArrayList<>(List.of(more));
        all.add(0, first);
        for (CustomPacketPayload payload : all) {
            Payload entry = PAYLOADS.get(payload.type().id());
            if (entry == null || !(flow.isClientbound() ? entry.toClient() : entry.toServer())) {
                throw new IllegalStateException("No " + flow + " payload registered as " + payload.type().id());
            }
            StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload> codec = (StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) entry.codec();
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), access);
            codec.encode(buf, payload);
            ((IPayloadHandler<CustomPacketPayload>) entry.handler()).handle(codec.decode(buf), new Context(player, flow));
        }
    }
}
