/*
 * Draws the sensorName text centred a quarter block above the top of the block, in a fixed
 * orientation, using the font from the renderer context.
 */
package com.selremex.cel.blocks.sensor.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.selremex.cel.blocks.sensor.TrainSensorBlock;
import com.selremex.cel.blocks.sensor.TrainSensorBlockEntity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

/**
 * Shows the sensor's name above it, green while a train is detected.
 */
public class TrainSensorRenderer implements BlockEntityRenderer<TrainSensorBlockEntity> {
    private final Font font;

    public TrainSensorRenderer(BlockEntityRendererProvider.Context context) {
        this.font = context.getFont();
    }

    @Override
    public void render(TrainSensorBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        String label = blockEntity.sensorName;
        // The colour comes from the block state rather than a block entity field, so it follows
        // the POWERED flag the block uses for its redstone output.
        int color = blockEntity.getBlockState().getValue(TrainSensorBlock.POWERED) ? 0x55FF55 : 0xFFFFFF;

        poseStack.pushPose();
        // Moves to the block's horizontal centre, 1.25 blocks up.
        poseStack.translate(0.5D, 1.25D, 0.5D);
        // Negative x and y scales flip the text so it reads upright. The 0.025 scale makes a
        // 9-pixel line about 0.225 blocks tall.
        poseStack.scale(-0.025F, -0.025F, 0.025F);
        // Starting x at minus half the text width centres the label; for example, a 40-pixel label
        // starts at -20. The false argument turns off the shadow.
        font.drawInBatch(label, -font.width(label) / 2.0F, 0.0F, color, false, poseStack.last().pose(), bufferSource, Font.DisplayMode.NORMAL, 0, packedLight);
        poseStack.popPose();
    }
}
