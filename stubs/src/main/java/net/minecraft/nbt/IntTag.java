// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.nbt;

public final class IntTag extends NumericTag {
    private IntTag(int value) { super(TAG_INT, value); }
    /**
     * Unlike Minecraft, which caches small values, this always makes a new tag.
     */
    public static IntTag valueOf(int value) { return new IntTag(value); }
}
