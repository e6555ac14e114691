// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public final class IntArrayTag implements Tag {
    private final int[] data;

    public IntArrayTag(int[] data) { this.data = data; }
    public int[] getAsIntArray() { return data; }
    public byte getId() { return TAG_INT_ARRAY; }
    public Tag copy() { return new IntArrayTag(data.clone()); }

    public void write(DataOutput out) throws IOException {
        out.writeInt(data.length);
        for (int i : data) out.writeInt(i);
    }

    public boolean equals(Object o) { return o instanceof IntArrayTag a && Arrays.equals(a.data, data); }
    public int hashCode() { return Arrays.hashCode(data); }
    /**
     * Prints like [1, 2]; the real tag prints SNBT such as [I;1,2].
     */
    public String toString() { return Arrays.toString(data); }
}
