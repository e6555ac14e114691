// Plain stand-in for Minecraft 1.21.1 (mob move control): only what this project calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

// Stand-in: the mob's navigation does the moving.
public class MoveControl {
    public MoveControl(Mob mob) {}
}
