// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public abstract class Goal {
    public abstract boolean canUse();

    public boolean canContinueToUse() { return canUse(); }

    public void start() {}

    public void stop() {}

    public void tick() {}

    // Stand-in: flags are not weighed, every usable goal runs.
    public void setFlags(EnumSet<Flag> flags) {}

    public enum Flag {
        MOVE, LOOK, JUMP, TARGET
    }
}
