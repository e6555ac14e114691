/*
 * Keeps a looping sound attached to a moving entity. The constructor places the sound at the
 * entity's current position. Each tick moves the sound to follow the entity, until the entity is
 * removed or dies and the sound stops.
 */
package com.selremex.cel.client.sound;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

public class DroneSoundInstance extends AbstractTickableSoundInstance {
    private final Entity drone;

    public DroneSoundInstance(Entity drone, SoundEvent soundEvent) {
        super(soundEvent, SoundSource.NEUTRAL, SoundInstance.createUnseededRandom());
        this.drone = drone;
        this.looping = true;
        this.delay = 0;
        this.volume = 1.0f;
        this.pitch = 1.0f;
        // Because relative is false, x, y and z are world coordinates. Linear attenuation then
        // lowers the volume with the listener's distance from the entity.
        this.relative = false;
        this.attenuation = Attenuation.LINEAR;
        this.x = drone.getX();
        this.y = drone.getY();
        this.z = drone.getZ();
    }

    @Override
    public void tick() {
        // Both flags are checked so the sound stops whether the entity was taken out of the world
        // or was killed. After stop() the position is no longer updated.
        if (drone.isRemoved() || !drone.isAlive()) {
            this.stop();
        } else {
            this.x = drone.getX();
            this.y = drone.getY();
            this.z = drone.getZ();
        }
    }
}
