// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.client.multiplayer;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

// Stand-in: reads the integrated server's level instead of receiving chunk packets.
public class ClientLevel extends Level {
    private final ServerLevel mirror;

    public ClientLevel(ServerLevel mirror) {
        super(mirror.dimension(), true);
        this.mirror = mirror;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) { return mirror.getBlockState(pos); }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) { return mirror.getBlockEntity(pos); }

    @Override
    public long getGameTime() { return mirror.getGameTime(); }
}
