/*
 * Opens the client-side DroneRemoteScreen for a block position. The dimension is either passed in
 * or, by default, taken from the level the client is currently in.
 */
package com.selremex.cel.items.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class RemoteScreenOpener {
    public static void open(BlockPos pos) {
        Minecraft mc = Minecraft.getInstance();
        ResourceLocation currentDim = mc.level.dimension().location();
        open(pos, currentDim);
    }

    public static void open(BlockPos pos, ResourceLocation dim) {
        Minecraft mc = Minecraft.getInstance();
        mc.setScreen(new DroneRemoteScreen(pos, dim));
    }
}
