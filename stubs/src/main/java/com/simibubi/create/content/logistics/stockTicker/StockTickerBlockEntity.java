// Plain stand-in for Create 6.
package com.simibubi.create.content.logistics.stockTicker;

import com.simibubi.create.*;
import com.simibubi.create.content.logistics.packager.*;
import com.simibubi.create.content.logistics.packagerLink.*;
import com.simibubi.create.foundation.blockEntity.*;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class StockTickerBlockEntity extends SmartBlockEntity {
    public LogisticallyLinkedBehaviour behaviour;

    public StockTickerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
        behaviour = new LogisticallyLinkedBehaviour(this, true);
        behaviours.add(behaviour);
    }

    // Stand-in: no sound or particles.
    public void playEffect() {
    }

    /**
     * Always an empty summary here. Create's gives the stock last counted on the ticker's
     * logistics network.
     */
    public InventorySummary getRecentSummary() {
        return new InventorySummary();
    }

    public class RequestMenuProvider implements MenuProvider {
        @Override
        public Component getDisplayName() {
            return Component.empty();
        }

        @Override
        public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
            return new StockKeeperRequestMenu(Create.STOCK_KEEPER_REQUEST.get(), id, inventory, StockTickerBlockEntity.this);
        }
    }
}
