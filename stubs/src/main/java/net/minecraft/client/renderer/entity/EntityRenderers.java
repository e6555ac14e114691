// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.world.entity.*;

public class EntityRenderers {
    public static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }
}
