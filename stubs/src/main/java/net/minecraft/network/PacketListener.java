// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.network;

public interface PacketListener {
}
