// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;

// Stand-in: the mob's navigation does the moving.
public class MoveControl {
    public MoveControl(Mob mob) {}
}
