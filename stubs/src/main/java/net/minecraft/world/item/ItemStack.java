// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);
    private final Item item;
    private int count;
    // Typed values keyed by their DataComponentType; components of an unknown id stay raw tags keyed by that id.
    private final Map<Object, Object> components = new HashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean is(Item other) { return getItem() == other; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }
    /**
     * Any max-stack-size component on the stack is ignored, though Minecraft reads it.
     */
    public int getMaxStackSize() { return getItem().getDefaultMaxStackSize(); }
    public String toString() { return getCount() + " " + getItem(); }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        components.forEach((k, v) -> copy.components.put(k, v instanceof Tag t ? t.copy() : v));
        return copy;
    }

    public ItemStack copyWithCount(int count) {
        ItemStack copy = copy();
        if (!copy.isEmpty()) copy.setCount(count);
        return copy;
    }

    public ItemStack split(int amount) {
        ItemStack part = copyWithCount(Math.min(amount, getCount()));
        shrink(part.getCount());
        return part;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { return has(type) ? get(type) : fallback; }
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> type, T value) { return (T) (value == null ? components.remove(type) : components.put(type, value)); }
    @SuppressWarnings("unchecked")
    public <T> T remove(DataComponentType<? extends T> type) { return (T) components.remove(type); }
    /**
     * Only components set on this stack count; Minecraft also reports the item's default
     * components.
     */
    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.is(b.getItem()) && (a.isEmpty() || a.components.equals(b.components)); }
    public static boolean matches(ItemStack a, ItemStack b) { return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b); }
    public Tag saveOptional(HolderLookup.Provider registries) { return isEmpty() ? new CompoundTag() : save(registries); }

    public Tag save(HolderLookup.Provider registries) {
        if (isEmpty()) throw new IllegalStateException("Cannot encode empty ItemStack");
        CompoundTag tag = new CompoundTag(), saved = new CompoundTag();
        tag.putString("id", item.toString());
        tag.putInt("count", count);
        components.forEach((k, v) -> {
            if (!(k instanceof DataComponentType<?> type)) saved.put(k.toString(), ((Tag) v).copy());
            else if (BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type) != null) saved.put(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString(), type.save(v));
        });
        if (!saved.isEmpty()) tag.put("components", saved);
        return tag;
    }

    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.tryParse(tag.getString("id"))),
                tag.contains("count", Tag.TAG_ANY_NUMERIC) ? tag.getInt("count") : 1);
        if (stack.isEmpty()) return EMPTY;
        CompoundTag saved = tag.getCompound("components");
        for (String key : saved.getAllKeys()) {
            ResourceLocation id = ResourceLocation.tryParse(key);
            DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(id);
            if (type != null) stack.components.put(type, type.load(saved.get(key)));
            else stack.components.put(id != null ? id : key, saved.get(key).copy());
        }
        return stack;
    }
}
