// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.capabilities.*;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = key("overworld");
    public static final ResourceKey<Level> NETHER = key("the_nether");
    public static final ResourceKey<Level> END = key("the_end");

    public final boolean isClientSide;
    // Stand-in only: what happened in this level, for tests to read back.
    public final List<BlockPos> updatedBlocks = new ArrayList<>();
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    private final ResourceKey<Level> dimension;
    private final RandomSource random = RandomSource.create();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.isClientSide = isClientSide;
    }

    private static ResourceKey<Level> key(String path) {
        return ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace(path));
    }

    public boolean isClientSide() { return isClientSide; }

    public ResourceKey<Level> dimension() { return dimension; }

    public MinecraftServer getServer() { return null; }

    /**
     * An empty registry access for every level, unlike Minecraft, where it holds the game's
     * registries.
     */
    public RegistryAccess registryAccess() { return RegistryAccess.EMPTY; }

    public DamageSources damageSources() { return new DamageSources(registryAccess()); }

    public long getGameTime() { return gameTime; }

    /**
     * Fixed for every dimension; Minecraft takes it from the dimension type, so the nether gives
     * 256.
     */
    public int getMaxBuildHeight() { return 320; }

    /**
     * Always true, even outside the world, unlike Minecraft.
     */
    public boolean isLoaded(BlockPos pos) { return true; }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState state = states.get(pos);
        return state != null ? state : Blocks.AIR.defaultBlockState();
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * Flags are ignored and onPlace is never called, so no neighbour updates follow, unlike
     * Minecraft.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old.equals(state)) return false;
        if (state.isAir()) states.remove(pos); else states.put(pos, state);
        old.onRemove(this, pos, state, false);
        if (old.getBlock() != state.getBlock()) {
            BlockEntity oldBe = blockEntities.remove(pos);
            if (oldBe != null) oldBe.setRemoved();
            BlockEntity be = state.getBlock() instanceof EntityBlock eb ? eb.newBlockEntity(pos, state) : null;
            if (be != null) {
                be.setLevel(this);
                blockEntities.put(pos, be);
            }
        } else if (blockEntities.containsKey(pos)) {
            blockEntities.get(pos).setBlockState(state);
        }
        updatedBlocks.add(pos);
        return true;
    }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) { updatedBlocks.add(pos); }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(sound);
    }

    public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
        return capability.getCapability(this, pos, getBlockState(pos), getBlockEntity(pos), context);
    }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    // Stand-in only: the entities here (players not included).
    public List<Entity> getEntities() {
        entities.removeIf(Entity::isRemoved);
        return entities;
    }

    /**
     * Always empty here, so getNearestPlayer and getEntitiesOfClass never find players;
     * Minecraft's levels list theirs.
     */
    public List<? extends Player> players() { return List.of(); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
        List<Entity> all = new ArrayList<>(getEntities());
        all.addAll(players());
        List<T> found = new ArrayList<>();
        for (Entity e : all) {
            if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(area)) found.add(type.cast(e));
        }
        return found;
    }

    public Player getNearestPlayer(double x, double y, double z, double maxDistance, boolean creativePlayers) {
        Player nearest = null;
        double best = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
        // creativePlayers is ignored; Minecraft always skips spectators and, when it is true,
        // creative players too.
        for (Player p : players()) {
            double d = p.distanceToSqr(x, y, z);
            if (d < best) {
                best = d;
                nearest = p;
            }
        }
        return nearest;
    }

    // Stand-in only: one game tick.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            BlockState state = be.getBlockState();
            if (be.isRemoved() || !(state.getBlock() instanceof EntityBlock eb)) continue;
            BlockEntityTicker ticker = eb.getTicker(this, state, be.getType());
            if (ticker != null) ticker.tick(this, be.getBlockPos(), state, be);
        }
        for (Entity e : new ArrayList<>(entities)) {
            if (!e.isRemoved()) e.tick();
        }
        entities.removeIf(Entity::isRemoved);
    }
}
