package com.selremex.cel.client.renderer;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;

/**
 * The drone parked on a port: same geometry as the flying drone, baked from its own layer.
 */
public class DroneBlockModel extends DroneModel {
    /**
     * A separate layer location, so the parked drone is registered and baked independently of the
     * flying one. The mesh must still have "body" and rotor0 to rotor3.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cel", "drone_block"), "main");

    public DroneBlockModel(ModelPart root) {
        super(root);
    }
}
