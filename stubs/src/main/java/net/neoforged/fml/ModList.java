// Plain stand-in for NeoForge 21.1.
package net.neoforged.fml;

import java.lang.annotation.*;
import java.util.*;
import java.util.function.*;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    final Map<String, ModContainer> mods = new LinkedHashMap<>();
    final List<Class<?>> scannedClasses = new ArrayList<>();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return mods.containsKey(modId);
    }

    public void forEachModContainer(BiConsumer<String, ModContainer> action) {
        mods.forEach(action);
    }

    // Stand-in only: the loader's scanned classes carrying the (runtime-retained) annotation.
    public List<Class<?>> getAnnotatedClasses(Class<? extends Annotation> annotation) {
        return scannedClasses.stream().filter(c -> c.isAnnotationPresent(annotation)).toList();
    }
}
