// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.nbt;

import java.io.*;

public final class StringTag implements Tag {
    private final String data;

    private StringTag(String data) { this.data = data; }
    public static StringTag valueOf(String data) { return new StringTag(data); }
    public byte getId() { return TAG_STRING; }
    public Tag copy() { return this; }
    public void write(DataOutput out) throws IOException { out.writeUTF(data); }
    public String getAsString() { return data; }
    public boolean equals(Object o) { return o instanceof StringTag s && s.data.equals(data); }
    public int hashCode() { return data.hashCode(); }
    /**
     * Unlike Minecraft, quotes and backslashes inside the text are not escaped.
     */
    public String toString() { return '"' + data + '"'; }
}
