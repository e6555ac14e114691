/*
 * Supplies the ClickToLinkBlockItem hooks for the signal light: a link range taken from config,
 * the cel.signal_light message key, and a target test that accepts only blocks that are a
 * SignalBlock or a subclass of it.
 */
package com.selremex.cel.blocks.signal;

import com.selremex.cel.config.CELConfig;
import com.simibubi.create.content.redstone.displayLink.ClickToLinkBlockItem;
import com.simibubi.create.content.trains.signal.SignalBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;

public class TrainSignalLightItem extends ClickToLinkBlockItem {
    public TrainSignalLightItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    public int getMaxDistanceFromSelection() {
        // Read from config on every call rather than cached.
        return CELConfig.INSTANCE.maxDistanceFromSelection.get();
    }

    @Override
    public String getMessageTranslationKey() {
        return "cel.signal_light";
    }

    @Override
    public boolean isValidTarget(LevelAccessor level, BlockPos pos) {
        return level.getBlockState(pos).getBlock() instanceof SignalBlock;
    }

    @Override
    public boolean placeWhenInvalid() {
        return true;
    }
}
