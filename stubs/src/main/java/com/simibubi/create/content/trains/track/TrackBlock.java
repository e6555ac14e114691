// Plain stand-in for Create 6.
package com.simibubi.create.content.trains.track;

import net.minecraft.world.level.block.*;

public class TrackBlock extends Block {
    public TrackBlock(Properties properties) {
        super(properties);
    }
}
