// Plain stand-in for Minecraft 1.21.1 (network buffers and packets): only what this project calls.
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

public interface Packet<T extends PacketListener> {
}
