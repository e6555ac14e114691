// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new HashMap<>();

    public byte getId() { return TAG_COMPOUND; }
    public Set<String> getAllKeys() { return tags.keySet(); }
    public int size() { return tags.size(); }
    public boolean isEmpty() { return tags.isEmpty(); }
    /**
     * A null value throws NullPointerException here, whereas the real compound throws
     * IllegalArgumentException.
     */
    public Tag put(String key, Tag value) { return tags.put(key, java.util.Objects.requireNonNull(value, key)); }
    public void putByte(String key, byte value) { put(key, ByteTag.valueOf(value)); }
    public void putBoolean(String key, boolean value) { putByte(key, (byte) (value ? 1 : 0)); }
    public void putInt(String key, int value) { put(key, IntTag.valueOf(value)); }
    public void putLong(String key, long value) { put(key, LongTag.valueOf(value)); }
    public void putString(String key, String value) { put(key, StringTag.valueOf(value)); }
    public void putUUID(String key, UUID value) { put(key, NbtUtils.createUUID(value)); }
    public Tag get(String key) { return tags.get(key); }
    public byte getTagType(String key) { return tags.containsKey(key) ? tags.get(key).getId() : TAG_END; }
    public boolean contains(String key) { return tags.containsKey(key); }

    public boolean contains(String key, int type) {
        int t = getTagType(key);
        return t == type || type == TAG_ANY_NUMERIC && t >= TAG_BYTE && t <= TAG_DOUBLE;
    }

    private Number num(String key) { return contains(key, TAG_ANY_NUMERIC) ? ((NumericTag) tags.get(key)).getAsNumber() : 0; }
    public boolean getBoolean(String key) { return num(key).byteValue() != 0; }
    public int getInt(String key) { return num(key).intValue(); }
    public long getLong(String key) { return num(key).longValue(); }
    public String getString(String key) { return contains(key, TAG_STRING) ? tags.get(key).getAsString() : ""; }
    public int[] getIntArray(String key) { return tags.get(key) instanceof IntArrayTag a ? a.getAsIntArray() : new int[0]; }
    public boolean hasUUID(String key) { return getIntArray(key).length == 4; }
    public UUID getUUID(String key) { return NbtUtils.loadUUID(tags.get(key)); }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public ListTag getList(String key, int type) {
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == type) ? l : new ListTag();
    }

    public void remove(String key) { tags.remove(key); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.put(k, v.copy()));
        return copy;
    }

    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            out.writeByte(e.getValue().getId());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(TAG_END);
    }

    public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    public int hashCode() { return tags.hashCode(); }
    /**
     * Uses map formatting with = between key and value; the real tag prints SNBT with a colon.
     */
    public String toString() { return tags.toString(); }
}
