/*
 * A plain block that carries a WORKING flag in its state, starting false. Through Create's IBE
 * interface it binds to the factory board manager block entity type registered in CelReg.
 */
package com.selremex.cel.blocks.manager;

import com.selremex.cel.reg.CelReg;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class FactoryBoardManagerBlock extends Block implements IBE<FactoryBoardManagerBlockEntity> {
    /**
     * Public so other code can read or set it through the block state. It must be added in
     * createBlockStateDefinition before it can be used in any state.
     */
    public static final BooleanProperty WORKING = BooleanProperty.create("working");

    public FactoryBoardManagerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // setValue works here because the Block constructor has already built the state definition
        // by calling createBlockStateDefinition.
        registerDefaultState(defaultBlockState().setValue(WORKING, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(WORKING);
    }

    @Override
    public Class<FactoryBoardManagerBlockEntity> getBlockEntityClass() {
        return FactoryBoardManagerBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends FactoryBoardManagerBlockEntity> getBlockEntityType() {
        // IBE uses this type, together with the class above, to create and look up this block's
        // entity.
        return CelReg.FACTORY_BOARD_MANAGER_BE.get();
    }
}
