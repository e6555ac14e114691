/*
 * A block with a STATE property that takes one of three values, green, yellow or red, and starts
 * red. It is backed by a block entity bound through IBE. The ticker is returned only for the
 * signal light's own block entity type, and because getTicker ignores the level's side, that
 * entity's tick runs every game tick on both client and server.
 */
package com.selremex.cel.blocks.signal;

import com.selremex.cel.reg.CelReg;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class TrainSignalLightBlock extends Block implements IBE<TrainSignalLightBlockEntity> {

    public enum LightState implements StringRepresentable {
        /**
         * The serialized names are the lowercase strings used in the block state; for example, a
         * yellow light is state=yellow.
         */
        GREEN("green"), YELLOW("yellow"), RED("red");
        private final String name;
        LightState(String name) { this.name = name; }
        @Override public String getSerializedName() { return name; }
    }

    public static final EnumProperty<LightState> STATE = EnumProperty.create("state", LightState.class);

    public TrainSignalLightBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // A freshly placed light shows red.
        registerDefaultState(defaultBlockState().setValue(STATE, LightState.RED));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(STATE);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Returns null for any other type, so no ticker is attached to it. The cast depends on
        // this type check.
        return type == CelReg.TRAIN_SIGNAL_LIGHT_BE.get() ? (lvl, pos, st, be) -> ((TrainSignalLightBlockEntity) be).tick() : null;
    }

    @Override
    public Class<TrainSignalLightBlockEntity> getBlockEntityClass() {
        return TrainSignalLightBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends TrainSignalLightBlockEntity> getBlockEntityType() {
        return CelReg.TRAIN_SIGNAL_LIGHT_BE.get();
    }
}
