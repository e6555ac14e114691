// Plain stand-in for Create 6 (belt tunnel renderer): only what this project calls.
package com.simibubi.create.content.logistics.tunnel;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.*;

public class BeltTunnelRenderer implements BlockEntityRenderer<BeltTunnelBlockEntity> {
    public BeltTunnelRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(BeltTunnelBlockEntity be, float partialTick, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
    }
}
