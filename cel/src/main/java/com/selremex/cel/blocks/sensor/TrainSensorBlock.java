/*
 * A redstone source whose POWERED flag sets its output: strength 15 on every side while set, and 0
 * otherwise. Through IBE it binds to the train sensor block entity, which holds the name and the
 * last train shown by the screen and renderer. Using it with an empty hand opens the rename screen
 * on the client only; the server just reports success.
 */
package com.selremex.cel.blocks.sensor;

import com.selremex.cel.client.ClientHelper;
import com.selremex.cel.reg.CelReg;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

public class TrainSensorBlock extends Block implements IBE<TrainSensorBlockEntity> {
    /**
     * Reuses the vanilla powered property, so the block state key is "powered".
     */
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;

    public TrainSensorBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Starts unpowered, so a newly placed sensor emits no signal.
        registerDefaultState(defaultBlockState().setValue(POWERED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(POWERED);
    }

    @Override
    protected boolean isSignalSource(BlockState state) {
        // Always reports itself as a signal source, so neighbouring redstone reads getSignal even
        // while it is unpowered.
        return true;
    }

    @Override
    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // The direction is ignored, so every face gives the same strength.
        return state.getValue(POWERED) ? 15 : 0;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // The screen is opened through ClientHelper on the client. Nothing reaches the server
        // until Save is pressed.
        if (level.isClientSide && level.getBlockEntity(pos) instanceof TrainSensorBlockEntity sensor) {
            ClientHelper.openTrainSensorScreen(sensor);
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    public Class<TrainSensorBlockEntity> getBlockEntityClass() {
        return TrainSensorBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends TrainSensorBlockEntity> getBlockEntityType() {
        return CelReg.TRAIN_SENSOR_BE.get();
    }
}
