/*
 * A block with a MODE property taken from SpeakerMode, starting at ARRIVAL, backed by a block
 * entity that ticks on both sides. Using it with an empty hand moves MODE to the next SpeakerMode
 * value on the server and stores the new state with a full update, wrapping back to the first
 * value after the last. The client only reports success.
 */
package com.selremex.cel.blocks.speaker;

import com.selremex.cel.reg.CelReg;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

public class TrainSpeakerBlock extends Block implements IBE<TrainSpeakerBlockEntity> {
    public static final EnumProperty<SpeakerMode> MODE = EnumProperty.create("mode", SpeakerMode.class);

    public TrainSpeakerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // A freshly placed speaker starts in ARRIVAL mode.
        registerDefaultState(defaultBlockState().setValue(MODE, SpeakerMode.ARRIVAL));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(MODE);
    }

    // Using the speaker cycles its mode: ARRIVAL -> DEPARTURE -> SILENT
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (!level.isClientSide) {
            SpeakerMode[] modes = SpeakerMode.values();
            // The next mode is the current ordinal plus one, modulo the number of values; with
            // three values, ordinal 2 gives (2+1) % 3 = 0 and wraps to the first. UPDATE_ALL
            // notifies neighbours and sends the change to clients.
            level.setBlock(pos, state.setValue(MODE, modes[(state.getValue(MODE).ordinal() + 1) % modes.length]), Block.UPDATE_ALL);
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Returns null for any other type. The cast depends on this check, and the ticker runs on
        // both client and server.
        return type == CelReg.TRAIN_SPEAKER_BE.get() ? (lvl, pos, st, be) -> ((TrainSpeakerBlockEntity) be).tick() : null;
    }

    @Override
    public Class<TrainSpeakerBlockEntity> getBlockEntityClass() {
        return TrainSpeakerBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends TrainSpeakerBlockEntity> getBlockEntityType() {
        return CelReg.TRAIN_SPEAKER_BE.get();
    }
}
