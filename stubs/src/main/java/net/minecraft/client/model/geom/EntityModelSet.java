// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.client.model.geom;

import net.minecraft.client.model.geom.builders.*;

public class EntityModelSet {
    public ModelPart bakeLayer(ModelLayerLocation location) {
        // Reads the shared static map, not a per-set map filled on resource reload.
        LayerDefinition definition = LayerDefinitions.ROOTS.get(location);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
        return definition.bakeRoot();
    }
}
