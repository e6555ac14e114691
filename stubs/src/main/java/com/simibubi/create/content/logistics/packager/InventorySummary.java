// Plain stand-in for Create 6.
package com.simibubi.create.content.logistics.packager;

import net.minecraft.core.*;
import net.minecraft.server.level.*;

public class InventorySummary {
    // Stand-in: there is no client stock screen to send the summary to.
    public void divideAndSendTo(ServerPlayer player, BlockPos pos) {
    }
}
