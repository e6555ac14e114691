/*
 * A Create belt tunnel that swaps in the freight scanner's block entity type. Placement and tunnel
 * behaviour come from BeltTunnelBlock, while scanning happens in FreightScannerBlockEntity.
 */
package com.selremex.cel.blocks.scanner;

import com.selremex.cel.reg.CelReg;
import com.simibubi.create.content.logistics.tunnel.BeltTunnelBlock;
import com.simibubi.create.content.logistics.tunnel.BeltTunnelBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class FreightScannerBlock extends BeltTunnelBlock {

    public FreightScannerBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntityType<? extends BeltTunnelBlockEntity> getBlockEntityType() {
        return CelReg.FREIGHT_SCANNER_BE.get();
    }
}
