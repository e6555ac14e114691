// Plain stand-in for Minecraft 1.21.1 (model layer definitions): only what this project calls.
package net.minecraft.client.model.geom;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class LayerDefinitions {
    public static final Map<ModelLayerLocation, LayerDefinition> ROOTS = new LinkedHashMap<>();

    // Stand-in for NeoForge's layer-definition hook.
    public static void register(ModelLayerLocation location, Supplier<LayerDefinition> definition) {
        ROOTS.put(location, definition.get());
    }
}
