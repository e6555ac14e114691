// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() { return server; }

    @Override
    public List<ServerPlayer> players() { return players; }

    /**
     * This only adds the player to the list; Minecraft's also adds it to the level's entities.
     */
    public void addNewPlayer(ServerPlayer player) { players.add(player); }

    // Also closes menus their players may no longer use, like the real player tick.
    @Override
    public void tick() {
        super.tick();
        for (ServerPlayer player : new ArrayList<>(players)) {
            if (!player.containerMenu.stillValid(player)) player.closeContainer();
        }
    }
}
