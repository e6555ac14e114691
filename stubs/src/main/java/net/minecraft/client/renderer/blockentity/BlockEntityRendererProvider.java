// Plain stand-in for Minecraft 1.21.1 (block entity renderer factory): only what this project calls.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.*;
import net.minecraft.world.level.block.entity.BlockEntity;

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
