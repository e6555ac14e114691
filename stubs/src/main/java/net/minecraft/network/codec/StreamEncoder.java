// Plain stand-in for Minecraft 1.21.1 (network codecs): only what this project calls.
package net.minecraft.network.codec;

public interface StreamEncoder<O, T> {
    void encode(O buffer, T value);
}
