/*
 * Lets block entity configuration packets reach the stock keeper whose menu the player has open.
 * At the head of the packet handler it takes the content holder of the player's open request or
 * category menu. When that holder's position equals the packet's pos, it applies the settings
 * straight to that block entity and cancels the rest of the handler. Otherwise the original
 * handling proceeds.
 */
package com.selremex.cel.mixins;

import com.simibubi.create.content.logistics.stockTicker.StockKeeperCategoryMenu;
import com.simibubi.create.content.logistics.stockTicker.StockKeeperRequestMenu;
import com.simibubi.create.foundation.blockEntity.SyncedBlockEntity;
import com.simibubi.create.foundation.networking.BlockEntityConfigurationPacket;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BlockEntityConfigurationPacket.class)
public abstract class WirelessPacketMixin {

    /**
     * Shadowed target position of the packet, compared below against the position of the open
     * menu's block entity.
     */
    @Shadow protected BlockPos pos;

    @Shadow protected abstract void applySettings(ServerPlayer player, SyncedBlockEntity blockEntity);
    
    // Targets both handler names; require = 0 so a missing one does not fail the mixin.
    @Inject(method = {"handle", "handleInternal"}, at = @At("HEAD"), cancellable = true, remap = false, require = 0)
    private void cel$routeCrossDimensionalPacket(ServerPlayer player, CallbackInfo ci) {
        BlockEntity targetBE = null;

        // Use the block entity behind the player's open stock keeper menu
        if (player.containerMenu instanceof StockKeeperRequestMenu reqMenu) {
            targetBE = reqMenu.contentHolder;
        } else if (player.containerMenu instanceof StockKeeperCategoryMenu catMenu) {
            targetBE = catMenu.contentHolder;
        }

        // Only a position match is handled here. A packet aimed at any other block, or sent with
        // no stock keeper menu open, falls through to the original handler.
        if (targetBE != null && targetBE.getBlockPos().equals(this.pos)) {
            this.applySettings(player, (SyncedBlockEntity) targetBE);
            // Cancelling skips the rest of the original handler for this packet, so the settings
            // are applied only through the call above.
            ci.cancel();
        }
    }
}
