// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class FlyingPathNavigation extends PathNavigation {
    public FlyingPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    /**
     * Ignored here; Minecraft passes it to path finding.
     */
    public void setCanOpenDoors(boolean canOpenDoors) {}

    public void setCanPassDoors(boolean canPassDoors) {}
}
