// Plain stand-in for Create 6.
package com.simibubi.create.content.kinetics.belt;

import net.minecraft.core.*;
import net.minecraft.world.level.*;

public class BeltHelper {
    public static BeltBlockEntity getSegmentBE(LevelAccessor level, BlockPos pos) {
        return level.getBlockEntity(pos) instanceof BeltBlockEntity belt ? belt : null;
    }
}
