// Plain stand-in for Create 6.
package com.simibubi.create.foundation.gui.menu;

import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.block.entity.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.injection.callback.*;

public abstract class MenuBase<T> extends AbstractContainerMenu {
    public Inventory playerInventory;
    public T contentHolder;

    protected MenuBase(MenuType<?> type, int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
        this(type, id, inv, (T) null);
        contentHolder = createOnClient(extraData);
    }

    protected MenuBase(MenuType<?> type, int id, Inventory inv, T contentHolder) {
        super(type, id);
        playerInventory = inv;
        this.contentHolder = contentHolder;
    }

    protected abstract T createOnClient(RegistryFriendlyByteBuf extraData);

    // Stand-in: a block entity holder stays usable within 8 blocks in its own level.
    @Override
    public boolean stillValid(Player player) {
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("stillValid", true);
        Mixins.injectHead(this, "stillValid", cir, player);
        if (cir.isCancelled()) return cir.getReturnValue();
        if (!(contentHolder instanceof BlockEntity be)) return contentHolder != null;
        BlockPos p = be.getBlockPos();
        return !be.isRemoved() && be.getLevel() == player.level()
                && player.distanceToSqr(p.getX() + .5, p.getY() + .5, p.getZ() + .5) <= 64;
    }
}
