/*
 * Plain block that reports every pathfinding computation type (land, water and air) as
 * non-pathfindable, so mob navigation never plans a route through its space.
 */
package com.selremex.cel.blocks.ballast;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathComputationType;

public class BallastBlock extends Block {

    public BallastBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }


    @Override
    protected boolean isPathfindable(BlockState blockState, PathComputationType pathComputationType) {
        return false;
    }
}
