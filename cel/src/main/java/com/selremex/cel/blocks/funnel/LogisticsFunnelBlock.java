/*
 * Brass funnel variant whose only change is the block entity type it reports: the mod's registered
 * logistics funnel entity instead of the parent's.
 */
package com.selremex.cel.blocks.funnel;

import com.selremex.cel.reg.CelReg;
import com.simibubi.create.content.logistics.funnel.BrassFunnelBlock;
import com.simibubi.create.content.logistics.funnel.FunnelBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class LogisticsFunnelBlock extends BrassFunnelBlock {

    public LogisticsFunnelBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }


    /**
     * The type is read from the registry on every call, so this must not be called before
     * registration has completed.
     */
    public BlockEntityType<? extends FunnelBlockEntity> getBlockEntityType() {
        return CelReg.LOGISTICS_FUNNEL_BE.get();
    }
}
