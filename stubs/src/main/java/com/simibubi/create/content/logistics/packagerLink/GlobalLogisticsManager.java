// Plain stand-in for Create 6.
package com.simibubi.create.content.logistics.packagerLink;

import java.util.*;
import net.minecraft.world.entity.player.*;

public class GlobalLogisticsManager {
    public Map<UUID, LogisticsNetwork> logisticsNetworks = new HashMap<>();

    public boolean mayAdministrate(UUID networkId, Player player) {
        LogisticsNetwork network = logisticsNetworks.get(networkId);
        return network == null || network.owner == null || network.owner.equals(player.getUUID());
    }

    public boolean isLockable(UUID networkId) {
        return logisticsNetworks.containsKey(networkId);
    }

    public boolean isLocked(UUID networkId) {
        LogisticsNetwork network = logisticsNetworks.get(networkId);
        return network != null && network.locked;
    }
}
