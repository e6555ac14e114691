// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.network.protocol.game;

import net.minecraft.network.*;

public interface ClientGamePacketListener extends PacketListener {
}
