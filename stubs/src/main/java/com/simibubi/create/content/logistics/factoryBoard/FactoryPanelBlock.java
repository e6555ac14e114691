// Plain stand-in for Create 6.
package com.simibubi.create.content.logistics.factoryBoard;

import net.minecraft.world.level.block.*;

public class FactoryPanelBlock extends Block {
    public enum PanelSlot {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
    }

    public FactoryPanelBlock(Properties properties) {
        super(properties);
    }
}
