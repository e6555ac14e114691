// Plain stand-in for Create 6 (factory gauge block): only what this project calls.
package com.simibubi.create.content.logistics.factoryBoard;

import net.minecraft.world.level.block.Block;

public class FactoryPanelBlock extends Block {
    public enum PanelSlot {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
    }

    public FactoryPanelBlock(Properties properties) {
        super(properties);
    }
}
