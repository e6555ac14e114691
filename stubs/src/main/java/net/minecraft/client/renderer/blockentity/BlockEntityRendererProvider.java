// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.world.level.block.entity.*;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    // Stand-in: built from the model set; the font is the client one.
    class Context {
        private final EntityModelSet modelSet;

        public Context(EntityModelSet modelSet) { this.modelSet = modelSet; }

        public Font getFont() { return Minecraft.getInstance().font; }

        public ModelPart bakeLayer(ModelLayerLocation location) { return modelSet.bakeLayer(location); }
    }
}
