// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type;

    public byte getId() { return TAG_LIST; }
    public int getElementType() { return type; }
    public Tag get(int i) { return list.get(i); }
    public int size() { return list.size(); }
    /**
     * Removing the last element leaves the element type set here; the real list resets it to zero.
     */
    public Tag remove(int i) { return list.remove(i); }

    public Tag set(int i, Tag tag) {
        check(tag);
        return list.set(i, tag);
    }

    public void add(int i, Tag tag) {
        check(tag);
        list.add(i, tag);
    }

    private void check(Tag tag) {
        if (!list.isEmpty() && type != tag.getId())
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.getId() + " to list of " + type);
        type = tag.getId();
    }

    public CompoundTag getCompound(int i) { return i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    public String getString(int i) { return i < size() ? get(i).getAsString() : ""; }

    public ListTag copy() {
        ListTag copy = new ListTag();
        list.forEach(t -> copy.add(t.copy()));
        return copy;
    }

    public void write(DataOutput out) throws IOException {
        out.writeByte(type);
        out.writeInt(list.size());
        for (Tag tag : list) tag.write(out);
    }
}
