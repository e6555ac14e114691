// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.core;

public interface HolderLookup<T> {
    interface Provider {
    }
}
