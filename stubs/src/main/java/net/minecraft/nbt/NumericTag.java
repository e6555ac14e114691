// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.nbt;

import java.io.*;

public abstract class NumericTag implements Tag {
    private final byte id;
    private final Number value;

    NumericTag(byte id, Number value) {
        this.id = id;
        this.value = value;
    }

    public byte getId() { return id; }
    public Tag copy() { return this; }
    public Number getAsNumber() { return value; }

    public void write(DataOutput out) throws IOException {
        switch (id) {
            case TAG_BYTE -> out.writeByte(value.intValue());
            case TAG_INT -> out.writeInt(value.intValue());
            case TAG_LONG -> out.writeLong(value.longValue());
            case TAG_FLOAT -> out.writeFloat(value.floatValue());
            default -> out.writeDouble(value.doubleValue());
        }
    }

    public boolean equals(Object o) { return o instanceof NumericTag n && n.id == id && n.value.equals(value); }
    public int hashCode() { return value.hashCode(); }
    /**
     * Prints the bare number; the real tags add SNBT suffixes such as b or L.
     */
    public String toString() { return value.toString(); }
}
