// Plain stand-in for Create 6.
package com.simibubi.create.foundation.networking;

import com.simibubi.create.foundation.blockEntity.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.injection.callback.*;

public abstract class BlockEntityConfigurationPacket<BE extends SyncedBlockEntity> {
    protected BlockPos pos;

    public BlockEntityConfigurationPacket(BlockPos pos) {
        this.pos = pos;
    }

    @SuppressWarnings("unchecked")
    public void handle(ServerPlayer player) {
        CallbackInfo ci = new CallbackInfo("handle", true);
        Mixins.injectHead(this, "handle", ci, player);
        if (ci.isCancelled()) return;
        if (player.distanceToSqr(pos.getX() + .5, pos.getY() + .5, pos.getZ() + .5) > 400) return;
        if (player.level().getBlockEntity(pos) instanceof SyncedBlockEntity be) {
            applySettings(player, (BE) be);
            be.notifyUpdate();
        }
    }

    protected abstract void applySettings(ServerPlayer player, BE be);
}
