/*
 * Declares three sound events in the "cel" namespace on one deferred register; each supplier
 * yields its event only once that register has been attached to the mod bus and registration has
 * run.
 */
package com.selremex.cel.reg;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CelSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Registries.SOUND_EVENT, "cel");

    /**
     * Variable-range events have no fixed range, so hearing distance scales with playback volume.
     */
    public static final Supplier<SoundEvent> TRAIN_ARRIVING = SOUNDS.register("train_arriving",
            () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cel", "train_arriving")));

    public static final Supplier<SoundEvent> TRAIN_LEAVING = SOUNDS.register("train_leaving",
            () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cel", "train_leaving")));

    public static final Supplier<SoundEvent> DRONE_FLIGHT = SOUNDS.register("drone_flight",
            () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cel", "drone_flight")));
}
