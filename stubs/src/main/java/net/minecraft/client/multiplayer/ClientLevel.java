// Plain stand-in for Minecraft 1.21.1 (client level): only what this project calls.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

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
