// Plain stand-in for Create 6 (funnel renderer): only what this project calls.
package com.simibubi.create.content.logistics.funnel;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.*;

public class FunnelRenderer implements BlockEntityRenderer<FunnelBlockEntity> {
    public FunnelRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(FunnelBlockEntity be, float partialTick, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
    }
}
