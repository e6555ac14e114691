// Plain stand-in for Create 6.
package com.simibubi.create.content.logistics.stockTicker;

import com.simibubi.create.foundation.gui.menu.*;
import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public class StockKeeperRequestMenu extends MenuBase<StockTickerBlockEntity> {
    public StockKeeperRequestMenu(MenuType<?> type, int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
        super(type, id, inv, extraData);
    }

    public StockKeeperRequestMenu(MenuType<?> type, int id, Inventory inv, StockTickerBlockEntity contentHolder) {
        super(type, id, inv, contentHolder);
    }

    // Reads what the opener wrote: may-administrate flag, locked flag, ticker position.
    @Override
    protected StockTickerBlockEntity createOnClient(RegistryFriendlyByteBuf extraData) {
        // Both flags are read only to keep the buffer in step and are then dropped; Create's menu
        // stores them.
        extraData.readBoolean();
        extraData.readBoolean();
        return playerInventory.player.level().getBlockEntity(extraData.readBlockPos()) instanceof StockTickerBlockEntity be ? be : null;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }
}
