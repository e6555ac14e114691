// Plain stand-in for Mojang authlib.
package com.mojang.authlib;

import java.util.*;

public class GameProfile {
    private final UUID id;
    private final String name;

    /**
     * Either argument may be null here, while authlib's GameProfile rejects a null id or name.
     */
    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() { return id; }

    public String getName() { return name; }
}
