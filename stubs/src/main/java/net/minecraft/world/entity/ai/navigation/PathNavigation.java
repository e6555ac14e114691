// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

// Stand-in: no path finding; each tick the mob heads straight for the target at
// speed * its (flying or movement) speed attribute blocks per tick, and stops on arrival.
public abstract class PathNavigation {
    protected final Mob mob;
    private Vec3 target;
    private double speedModifier;

    protected PathNavigation(Mob mob, Level level) {
        this.mob = mob;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        target = new Vec3(x, y, z);
        speedModifier = speed;
        return true;
    }

    public void stop() { target = null; }

    public void setCanFloat(boolean canFloat) {}

    public void tick() {
        if (target == null) return;
        double dx = target.x - mob.getX(), dy = target.y - mob.getY(), dz = target.z - mob.getZ();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (distance < 1.0E-4) {
            stop();
            mob.setDeltaMovement(Vec3.ZERO);
            return;
        }
        double step = speedModifier * mob.getAttributeValue(this instanceof FlyingPathNavigation ? Attributes.FLYING_SPEED : Attributes.MOVEMENT_SPEED);
        double f = Math.min(1.0, step / distance);
        mob.setDeltaMovement(dx * f, dy * f, dz * f);
    }
}
