// Plain stand-in for Create 6 (train track block): only what this project calls.
package com.simibubi.create.content.trains.track;

import net.minecraft.world.level.block.Block;

public class TrackBlock extends Block {
    public TrackBlock(Properties properties) {
        super(properties);
    }
}
