// Plain stand-in for Create 6.
package com.simibubi.create.content.logistics.tunnel;

import com.simibubi.create.foundation.blockEntity.*;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class BeltTunnelBlockEntity extends SmartBlockEntity {
    public BeltTunnelBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    }

    // Called as an item passes a side of the tunnel; the stand-in belt does not call it itself.
    public void flap(Direction side, boolean inward) {
    }
}
