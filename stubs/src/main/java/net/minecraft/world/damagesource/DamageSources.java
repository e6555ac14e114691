// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.world.damagesource;

import net.minecraft.core.*;

public class DamageSources {
    public DamageSources(RegistryAccess registryAccess) {}
    public DamageSource genericKill() { return new DamageSource("genericKill"); }
}
