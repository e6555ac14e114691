// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.nbt;

public final class LongTag extends NumericTag {
    private LongTag(long value) { super(TAG_LONG, value); }
    /**
     * Unlike Minecraft, which caches small values, this always makes a new tag.
     */
    public static LongTag valueOf(long value) { return new LongTag(value); }
}
