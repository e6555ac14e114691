// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.*;

public class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = attribute("max_health", 20.0);
    public static final Holder<Attribute> FOLLOW_RANGE = attribute("follow_range", 32.0);
    public static final Holder<Attribute> MOVEMENT_SPEED = attribute("movement_speed", 0.7);
    public static final Holder<Attribute> FLYING_SPEED = attribute("flying_speed", 0.4);

    private static Holder<Attribute> attribute(String name, double defaultValue) {
        // No value range here, unlike Minecraft's clamping ranged attributes.
        return Holder.direct(new Attribute("attribute.name.generic." + name, defaultValue) {});
    }
}
