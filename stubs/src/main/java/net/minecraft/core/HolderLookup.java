// Plain stand-in for Minecraft 1.21.1 (registries): only what this project calls.
package net.minecraft.core;

public interface HolderLookup<T> {
    interface Provider {
    }
}
