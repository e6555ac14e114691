// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.world.damagesource;

public class DamageSource {
    private final String msgId;

    // Stand-in: the real one is built from a damage type holder.
    public DamageSource(String msgId) { this.msgId = msgId; }
}
