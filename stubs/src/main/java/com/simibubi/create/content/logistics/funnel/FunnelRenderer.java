// Plain stand-in for Create 6.
package com.simibubi.create.content.logistics.funnel;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.*;

public class FunnelRenderer implements BlockEntityRenderer<FunnelBlockEntity> {
    public FunnelRenderer(BlockEntityRendererProvider.Context context) {
    }

    /**
     * Draws nothing; Create's renderer draws the funnel flaps.
     */
    @Override
    public void render(FunnelBlockEntity be, float partialTick, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
    }
}
