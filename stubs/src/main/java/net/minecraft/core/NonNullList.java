// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;

    protected NonNullList(List<E> list) { this.list = list; }
    public static <E> NonNullList<E> create() { return new NonNullList<>(new ArrayList<>()); }
    /**
     * Growable here; the real list from withSize has a fixed size.
     */
    public static <E> NonNullList<E> withSize(int size, E fill) { return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, Objects.requireNonNull(fill)))); }
    public E get(int i) { return list.get(i); }
    public E set(int i, E value) { return list.set(i, Objects.requireNonNull(value)); }
    public void add(int i, E value) { list.add(i, Objects.requireNonNull(value)); }
    public int size() { return list.size(); }
}
