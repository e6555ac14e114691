// Plain stand-in for Create 6 (stock ticker block entity): only what this project calls.
package com.simibubi.create.content.logistics.stockTicker;

import com.simibubi.create.Create;
import com.simibubi.create.content.logistics.packager.InventorySummary;
import com.simibubi.create.content.logistics.packagerLink.LogisticallyLinkedBehaviour;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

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
