// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Endermite extends Mob {
    /**
     * A bare mob, without endermite behaviour.
     */
    public Endermite(EntityType<? extends Endermite> type, Level level) {
        super(type, level);
    }
}
