// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.nbt;

public final class FloatTag extends NumericTag {
    private FloatTag(float value) { super(TAG_FLOAT, value); }
    /**
     * Unlike Minecraft, which reuses one shared zero tag, this always makes a new tag.
     */
    public static FloatTag valueOf(float value) { return new FloatTag(value); }
}
