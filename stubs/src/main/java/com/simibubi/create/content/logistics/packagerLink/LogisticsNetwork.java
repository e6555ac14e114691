// Plain stand-in for Create 6.
package com.simibubi.create.content.logistics.packagerLink;

import java.util.*;

public class LogisticsNetwork {
    public UUID id;
    public UUID owner;
    public boolean locked;

    public LogisticsNetwork(UUID networkId) {
        id = networkId;
    }
}
