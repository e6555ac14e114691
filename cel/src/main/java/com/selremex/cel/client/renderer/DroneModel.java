/*
 * Entity model for the drone: one 8 by 4 by 8 body box with four thin rotor bars as child parts at
 * its corners. createBodyLayer builds the mesh, and the constructor looks up parts in it by name,
 * so "body" and "rotor0" to "rotor3" must match in both places. Each frame setupAnim sets the
 * rotors' spin from the entity's age, and rendering the body also draws the rotors because they
 * are its children.
 */
package com.selremex.cel.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.selremex.cel.entities.DroneEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class DroneModel extends EntityModel<DroneEntity> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cel", "drone"), "main");
    private final ModelPart body;
    /**
     * Fixed at four to match the four rotors that createBodyLayer adds.
     */
    private final ModelPart[] rotors = new ModelPart[4];

    public DroneModel(ModelPart root) {
        this.body = root.getChild("body");
        // Rotors are looked up under body, not root, because createBodyLayer adds them as children
        // of the body.
        for (int i = 0; i < rotors.length; i++) rotors[i] = body.getChild("rotor" + i);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // The body box spans 8 by 4 by 8 around its pivot, which sits 20 pixels down the model's y
        // axis. Entity models count y downward, so the body sits near the bottom of model space.
        PartDefinition body = mesh.getRoot().addOrReplaceChild("body",
                CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0F, -4.0F, 8.0F, 4.0F, 8.0F),
                PartPose.offset(0.0F, 20.0F, 0.0F));
        for (int i = 0; i < 4; i++) {
            // Even indices get x -6 and the first two get z -6, which gives rotor0 (-6,-6), rotor1
            // (6,-6), rotor2 (-6,6) and rotor3 (6,6) relative to the body.
            float x = (i % 2 == 0) ? -6.0F : 6.0F;
            float z = (i < 2) ? -6.0F : 6.0F;
            // Each rotor is a 6 by 1 by 1 bar centred 2.5 above the body's pivot, so it spans y -3
            // to -2 and rests on the body's top face at -2.
            body.addOrReplaceChild("rotor" + i,
                    CubeListBuilder.create().texOffs(0, 12).addBox(-3.0F, -0.5F, -0.5F, 6.0F, 1.0F, 1.0F),
                    PartPose.offset(x, -2.5F, z));
        }
        // The texture is 32 by 32. The body box uses rows 0 to 11, so the rotors take their
        // texture from (0,12), just below it.
        return LayerDefinition.create(mesh, 32, 32);
    }

    // Spins the four rotors
    public void animate(float ageInTicks) {
        // The rotation is set outright, not added each frame: at age 20 ticks every rotor's yRot
        // is 30 radians, about 4.8 turns.
        for (ModelPart rotor : rotors) rotor.yRot = ageInTicks * 1.5F;
    }

    @Override
    public void setupAnim(DroneEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        animate(ageInTicks);
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        // Only body is rendered; its children carry the rotors along with it.
        body.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
