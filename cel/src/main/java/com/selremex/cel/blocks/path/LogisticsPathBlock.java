/*
 * A plain block type with no behaviour of its own beyond the properties passed to its constructor.
 */
package com.selremex.cel.blocks.path;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class LogisticsPathBlock extends Block {
    public LogisticsPathBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
