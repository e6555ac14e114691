// Plain stand-in for Create 6.
package com.simibubi.create.content.logistics.tunnel;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.*;

public class BeltTunnelRenderer implements BlockEntityRenderer<BeltTunnelBlockEntity> {
    public BeltTunnelRenderer(BlockEntityRendererProvider.Context context) {
    }

    /**
     * Draws nothing here. Create's renderer draws the tunnel's flaps.
     */
    @Override
    public void render(BeltTunnelBlockEntity be, float partialTick, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
    }
}
