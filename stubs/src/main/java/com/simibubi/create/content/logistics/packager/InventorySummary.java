// Plain stand-in for Create 6 (summary of a network's stock): only what this project calls.
package com.simibubi.create.content.logistics.packager;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;

public class InventorySummary {
    // Stand-in: there is no client stock screen to send the summary to.
    public void divideAndSendTo(ServerPlayer player, BlockPos pos) {
    }
}
