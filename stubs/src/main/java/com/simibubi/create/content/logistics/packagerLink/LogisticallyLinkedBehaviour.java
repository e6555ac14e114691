// Plain stand-in for Create 6 (behaviour linking a block to a logistics network): only what this project calls.
package com.simibubi.create.content.logistics.packagerLink;

import com.simibubi.create.Create;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import java.util.UUID;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

public class LogisticallyLinkedBehaviour extends BlockEntityBehaviour {
    public UUID freqId = UUID.randomUUID();

    public LogisticallyLinkedBehaviour(SmartBlockEntity be, boolean global) {
        super(be);
    }

    public boolean mayAdministrate(Player player) {
        return Create.LOGISTICS.mayAdministrate(freqId, player);
    }

    @Override
    public void write(CompoundTag nbt, HolderLookup.Provider registries, boolean clientPacket) {
        nbt.putUUID("Freq", freqId);
    }

    @Override
    public void read(CompoundTag nbt, HolderLookup.Provider registries, boolean clientPacket) {
        if (nbt.hasUUID("Freq")) freqId = nbt.getUUID("Freq");
    }
}
