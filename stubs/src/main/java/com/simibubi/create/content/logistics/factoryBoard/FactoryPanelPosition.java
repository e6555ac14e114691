// Plain stand-in for Create 6 (position of one gauge slot): only what this project calls.
package com.simibubi.create.content.logistics.factoryBoard;

import net.minecraft.core.BlockPos;

public record FactoryPanelPosition(BlockPos pos, FactoryPanelBlock.PanelSlot slot) {
}
