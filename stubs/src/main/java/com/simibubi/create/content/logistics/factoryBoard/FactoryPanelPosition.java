// Plain stand-in for Create 6.
package com.simibubi.create.content.logistics.factoryBoard;

import net.minecraft.core.*;

public record FactoryPanelPosition(BlockPos pos, FactoryPanelBlock.PanelSlot slot) {
}
