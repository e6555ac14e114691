// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.core.component;

import java.util.function.*;
import net.minecraft.nbt.*;

// Stand-in: a component value is saved as a plain tag instead of through codecs.
public final class DataComponentType<T> {
    private final Function<T, Tag> save;
    private final Function<Tag, T> load;

    public DataComponentType(Function<T, Tag> save, Function<Tag, T> load) {
        this.save = save;
        this.load = load;
    }

    @SuppressWarnings("unchecked")
    public Tag save(Object value) { return save.apply((T) value); }
    public T load(Tag tag) { return load.apply(tag); }
}
