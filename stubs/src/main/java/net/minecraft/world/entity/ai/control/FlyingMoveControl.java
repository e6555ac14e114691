// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;

public class FlyingMoveControl extends MoveControl {
    /**
     * Unlike Minecraft, both the turn limit and the hover flag are ignored here.
     */
    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
    }
}
