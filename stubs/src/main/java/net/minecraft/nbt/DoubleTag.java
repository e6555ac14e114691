// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.nbt;

public final class DoubleTag extends NumericTag {
    private DoubleTag(double value) { super(TAG_DOUBLE, value); }
    /**
     * Unlike Minecraft, which reuses one shared zero tag, this always makes a new tag.
     */
    public static DoubleTag valueOf(double value) { return new DoubleTag(value); }
}
