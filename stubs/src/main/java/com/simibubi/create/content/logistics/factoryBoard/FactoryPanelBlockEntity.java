// Plain stand-in for Create 6.
package com.simibubi.create.content.logistics.factoryBoard;

import com.simibubi.create.foundation.blockEntity.*;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class FactoryPanelBlockEntity extends SmartBlockEntity {
    public FactoryPanelBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * Adds no behaviours; Create adds one panel behaviour for each slot.
     */
    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    }
}
