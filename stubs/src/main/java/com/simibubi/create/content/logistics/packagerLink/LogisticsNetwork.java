// Plain stand-in for Create 6 (one logistics network): only what this project calls.
package com.simibubi.create.content.logistics.packagerLink;

import java.util.UUID;

public class LogisticsNetwork {
    public UUID id;
    public UUID owner;
    public boolean locked;

    public LogisticsNetwork(UUID networkId) {
        id = networkId;
    }
}
