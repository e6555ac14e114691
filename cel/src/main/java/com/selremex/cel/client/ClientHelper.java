/*
 * Static helpers that open the mod's screens through the Minecraft client instance and start a
 * drone flight sound attached to a given entity.
 */
package com.selremex.cel.client;

import com.selremex.cel.blocks.sensor.TrainSensorBlockEntity;
import com.selremex.cel.blocks.sensor.client.TrainSensorScreen;
import com.selremex.cel.client.sound.DroneSoundInstance;
import com.selremex.cel.items.gui.DroneRemoteScreen;
import com.selremex.cel.items.tablet.FactoryBoardTabletScreen;
import com.selremex.cel.reg.CelSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class ClientHelper {

    public static void openFactoryBoardScreen(ItemStack stack) {
        Minecraft.getInstance().setScreen(new FactoryBoardTabletScreen(stack));
    }

    public static void openDroneRemoteScreen(BlockPos pos, ResourceLocation dim) {

        // A null dimension falls back to the client's current level; this dereferences that level,
        // so a world must be loaded.
        if (dim == null) {
            dim = Minecraft.getInstance().level.dimension().location();
        }
        Minecraft.getInstance().setScreen(new DroneRemoteScreen(pos, dim));
    }

    public static void playDroneSound(Entity drone) {
        try {
            // Any exception thrown while creating or playing the sound is caught and dropped, so
            // the caller carries on.
            Minecraft.getInstance().getSoundManager().play(new DroneSoundInstance(drone, CelSounds.DRONE_FLIGHT.get()));
        } catch (Exception e) {
        }
    }

    public static void openTrainSensorScreen(TrainSensorBlockEntity be) {
        Minecraft.getInstance().setScreen(new TrainSensorScreen(be));
    }
}
