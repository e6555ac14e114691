// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Blaze extends Mob {
    /**
     * A bare mob, without blaze behaviour.
     */
    public Blaze(EntityType<? extends Blaze> type, Level level) {
        super(type, level);
    }
}
