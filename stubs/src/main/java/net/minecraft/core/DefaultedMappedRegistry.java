// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import net.minecraft.resources.*;

public class DefaultedMappedRegistry<T> extends MappedRegistry<T> implements DefaultedRegistry<T> {
    private final ResourceLocation defaultKey;

    public DefaultedMappedRegistry(String defaultKey, ResourceKey<? extends Registry<T>> key) {
        super(key);
        this.defaultKey = ResourceLocation.parse(defaultKey);
    }

    public ResourceLocation getDefaultKey() { return defaultKey; }
    public T get(ResourceLocation id) { return containsKey(id) ? super.get(id) : super.get(defaultKey); }

    public ResourceLocation getKey(T value) {
        ResourceLocation k = super.getKey(value);
        return k == null ? defaultKey : k;
    }
}
