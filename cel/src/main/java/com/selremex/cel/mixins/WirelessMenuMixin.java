/*
 * Keeps the stock keeper request and category screens open while the player holds a wireless stock
 * manager in either hand, by making the menu validity check report true before the original check
 * runs; in every other case the original check decides.
 */
package com.selremex.cel.mixins;

import com.selremex.cel.items.WirelessStockManagerItem;
import com.simibubi.create.content.logistics.stockTicker.StockKeeperCategoryMenu;
import com.simibubi.create.content.logistics.stockTicker.StockKeeperRequestMenu;
import com.simibubi.create.foundation.gui.menu.MenuBase;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin({MenuBase.class, StockKeeperCategoryMenu.class})
public abstract class WirelessMenuMixin {

    // Runs at the head of stillValid for both target classes. Setting a return value cancels the
    // original method, and returning without one lets it run unchanged.
    @Inject(method = "stillValid", at = @At("HEAD"), cancellable = true)
    private void cel$keepWirelessMenuOpen(Player player, CallbackInfoReturnable<Boolean> cir) {
        // Only the stock keeper menus that the manager opens stay open from afar
        if (!(player.containerMenu instanceof StockKeeperRequestMenu || player.containerMenu instanceof StockKeeperCategoryMenu)) return;
        ItemStack mainHand = player.getMainHandItem();
        ItemStack offHand = player.getOffhandItem();

        // Either hand counts, so the manager can sit in the off hand while the main hand holds
        // something else.
        if (mainHand.getItem() instanceof WirelessStockManagerItem || offHand.getItem() instanceof WirelessStockManagerItem) {
            cir.setReturnValue(true);
        }
    }
}
