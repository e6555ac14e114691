// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import net.minecraft.world.level.*;

public abstract class FlyingMob extends Mob {
    protected FlyingMob(EntityType<? extends FlyingMob> type, Level level) {
        super(type, level);
    }
}
