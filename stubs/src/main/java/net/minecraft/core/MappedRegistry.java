// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    // Stand-in: the real one also takes a RegistrationInfo.
    public Holder.Reference<T> register(ResourceKey<T> entry, T value) {
        // There is no frozen check here; the real registry refuses writes once frozen.
        if (byId.putIfAbsent(entry.location(), value) != null) throw new IllegalStateException("Adding duplicate key '" + entry + "' to registry");
        byValue.put(value, entry.location());
        return new Holder.Reference<>(entry, value);
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }
    public T get(ResourceLocation id) { return byId.get(id); }
    public ResourceLocation getKey(T value) { return byValue.get(value); }
    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    public Set<ResourceLocation> keySet() { return byId.keySet(); }
    public Iterator<T> iterator() { return byId.values().iterator(); }
}
