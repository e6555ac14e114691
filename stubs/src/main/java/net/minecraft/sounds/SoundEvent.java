// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public class SoundEvent {
    private final ResourceLocation location;

    private SoundEvent(ResourceLocation location) { this.location = location; }
    public static SoundEvent createVariableRangeEvent(ResourceLocation location) { return new SoundEvent(location); }
    public ResourceLocation getLocation() { return location; }
    public String toString() { return "SoundEvent[" + location + "]"; }
}
