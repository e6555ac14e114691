// Plain stand-in for NeoForge 21.1.
package net.neoforged.neoforge.capabilities;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public final class BlockCapability<T, C> {
    private static final Map<ResourceLocation, BlockCapability<?, ?>> ALL = new LinkedHashMap<>();
    private final ResourceLocation name;
    final Map<BlockEntityType<?>, ICapabilityProvider<BlockEntity, C, T>> providers = new LinkedHashMap<>();

    private BlockCapability(ResourceLocation name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public static <T> BlockCapability<T, Direction> createSided(ResourceLocation name, Class<T> typeClass) {
        return (BlockCapability<T, Direction>) ALL.computeIfAbsent(name, BlockCapability::new);
    }

    public static List<BlockCapability<?, ?>> getAll() {
        return new ArrayList<>(ALL.values());
    }

    public ResourceLocation name() {
        return name;
    }

    public T getCapability(Level level, BlockPos pos, BlockState state, BlockEntity blockEntity, C context) {
        // Only block entity providers are consulted, so a null block entity gives null; NeoForge
        // also consults providers registered for blocks.
        ICapabilityProvider<BlockEntity, C, T> provider = blockEntity == null ? null : providers.get(blockEntity.getType());
        return provider == null ? null : provider.getCapability(blockEntity, context);
    }

    // Stand-in only: the block entity types that have a provider for this capability.
    public Set<BlockEntityType<?>> getRegisteredBlockEntityTypes() {
        return providers.keySet();
    }
}
