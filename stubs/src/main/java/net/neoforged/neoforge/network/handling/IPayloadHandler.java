// Plain stand-in for NeoForge 21.1.
package net.neoforged.neoforge.network.handling;

import net.minecraft.network.protocol.common.custom.*;

@FunctionalInterface
public interface IPayloadHandler<T extends CustomPacketPayload> {
    void handle(T payload, IPayloadContext context);
}
