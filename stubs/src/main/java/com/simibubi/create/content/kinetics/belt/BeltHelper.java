// Plain stand-in for Create 6 (belt lookups): only what this project calls.
package com.simibubi.create.content.kinetics.belt;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

public class BeltHelper {
    public static BeltBlockEntity getSegmentBE(LevelAccessor level, BlockPos pos) {
        return level.getBlockEntity(pos) instanceof BeltBlockEntity belt ? belt : null;
    }
}
