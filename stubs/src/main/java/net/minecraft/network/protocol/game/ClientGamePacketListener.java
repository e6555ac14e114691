// Plain stand-in for Minecraft 1.21.1 (network buffers and packets): only what this project calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;

public interface ClientGamePacketListener extends PacketListener {
}
