/*
 * Draws a drone model on top of a drone port whose block entity reports hasDrone. The model is
 * baked once in the constructor and reused for every frame. render places the model above the
 * block, flips it into model space, turns it to the block's horizontal facing and draws it with
 * the drone texture. The pose changes sit between pushPose and popPose, so the shared pose stack
 * is restored afterwards.
 */
package com.selremex.cel.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.selremex.cel.blocks.port.DronePortBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class DronePortRenderer implements BlockEntityRenderer<DronePortBlockEntity> {

    private static final ResourceLocation DRONE_TEXTURE = ResourceLocation.fromNamespaceAndPath("cel", "textures/entity/drone.png");
    private final DroneBlockModel droneModel;

    public DronePortRenderer(BlockEntityRendererProvider.Context context) {
        this.droneModel = new DroneBlockModel(context.bakeLayer(DroneBlockModel.LAYER_LOCATION));
    }

    @Override
    public void render(DronePortBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        // Nothing is drawn, and the pose stack is left untouched, when the port holds no drone.
        if (!blockEntity.hasDrone) return;

        Direction facing = blockEntity.getBlockState().getValue(BlockStateProperties.HORIZONTAL_FACING);

        poseStack.pushPose();

        // Centre of the block in X and Z, raised 1.5 blocks, as the anchor for a model built in
        // entity coordinates and then flipped.
        poseStack.translate(0.5D, 1.5D, 0.5D);

        // Negating X and Y turns the model upright from entity coordinates, where Y points down; Z
        // is kept.
        poseStack.scale(-1.0F, -1.0F, 1.0F);

        float yRot = facing.toYRot();

        float rotationOffset = -90.0F;

        // toYRot() gives 0 for SOUTH, 90 for WEST, 180 for NORTH and 270 for EAST; with -90 added,
        // a NORTH-facing port turns the model by 90 degrees.
        poseStack.mulPose(Axis.YP.rotationDegrees(yRot + rotationOffset));

        // The animation input is a constant 0, so partialTick plays no part in the pose.
        droneModel.animate(0.0F);

        VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entityCutoutNoCull(DRONE_TEXTURE));

        // NO_OVERLAY is used in place of the packedOverlay argument; 0xFFFFFFFF is opaque white,
        // so the texture is drawn untinted.
        droneModel.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY, 0xFFFFFFFF);

        // Undoes the translate, scale and rotation so later renderers get the pose stack as it was
        // before.
        poseStack.popPose();
    }
}
