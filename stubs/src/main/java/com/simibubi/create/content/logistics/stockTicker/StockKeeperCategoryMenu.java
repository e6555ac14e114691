// Plain stand-in for Create 6 (stock keeper category menu): only what this project calls.
package com.simibubi.create.content.logistics.stockTicker;

import com.simibubi.create.foundation.gui.menu.MenuBase;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

public class StockKeeperCategoryMenu extends MenuBase<StockTickerBlockEntity> {
    public StockKeeperCategoryMenu(MenuType<?> type, int id, Inventory inv, StockTickerBlockEntity contentHolder) {
        super(type, id, inv, contentHolder);
    }

    @Override
    protected StockTickerBlockEntity createOnClient(RegistryFriendlyByteBuf extraData) {
        return playerInventory.player.level().getBlockEntity(extraData.readBlockPos()) instanceof StockTickerBlockEntity be ? be : null;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }
}
