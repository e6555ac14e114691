// Plain stand-in for Create 6.
package com.simibubi.create.content.logistics.packagerLink;

import com.simibubi.create.*;
import com.simibubi.create.foundation.blockEntity.*;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.player.*;

public class LogisticallyLinkedBehaviour extends BlockEntityBehaviour {
    public UUID freqId = UUID.randomUUID();

    /**
     * The global flag is ignored here. Create's behaviour keeps it.
     */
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
