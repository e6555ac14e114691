// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.nbt;

public final class ByteTag extends NumericTag {
    private ByteTag(byte value) { super(TAG_BYTE, value); }
    /**
     * Unlike Minecraft, which hands out cached tags, this makes a new tag on every call.
     */
    public static ByteTag valueOf(byte value) { return new ByteTag(value); }
}
