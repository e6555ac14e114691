// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.client.model.geom;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.model.geom.builders.*;

public class LayerDefinitions {
    public static final Map<ModelLayerLocation, LayerDefinition> ROOTS = new LinkedHashMap<>();

    // Stand-in for NeoForge's layer-definition hook.
    public static void register(ModelLayerLocation location, Supplier<LayerDefinition> definition) {
        // The supplier runs at once here, not at resource reload.
        ROOTS.put(location, definition.get());
    }
}
