// Plain stand-in for Minecraft 1.21.1 (NBT): only what this project calls.
package net.minecraft.nbt;

public class NbtAccounter {
    public static NbtAccounter unlimitedHeap() { return new NbtAccounter(); }
}
