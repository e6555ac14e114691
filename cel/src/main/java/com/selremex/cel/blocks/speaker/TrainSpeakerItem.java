/*
 * Supplies the ClickToLinkBlockItem hooks for the speaker: a link range taken from config, the
 * cel.speaker message key, and a target test that accepts the three block types that
 * TrainSpeakerBlockEntity reads.
 */
package com.selremex.cel.blocks.speaker;

import com.selremex.cel.blocks.sensor.TrainSensorBlock;
import com.selremex.cel.config.CELConfig;
import com.simibubi.create.content.redstone.displayLink.ClickToLinkBlockItem;
import com.simibubi.create.content.trains.signal.SignalBlock;
import com.simibubi.create.content.trains.station.StationBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;

public class TrainSpeakerItem extends ClickToLinkBlockItem {
    public TrainSpeakerItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    public int getMaxDistanceFromSelection() {
        return CELConfig.INSTANCE.maxDistanceFromSelection.get();
    }

    @Override
    public String getMessageTranslationKey() {
        return "cel.speaker";
    }

    @Override
    public boolean isValidTarget(LevelAccessor level, BlockPos pos) {
        // This tests block classes while the speaker's tick tests block entity types; a block that
        // passes here but whose entity is not the matching type is linked yet never counts as
        // active.
        Block target = level.getBlockState(pos).getBlock();
        return target instanceof TrainSensorBlock
                || target instanceof SignalBlock
                || target instanceof StationBlock;
    }

    @Override
    public boolean placeWhenInvalid() {
        return true;
    }
}
