// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BlockEntityType<T extends BlockEntity> {
    public static final BlockEntityType<SpawnerBlockEntity> MOB_SPAWNER = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE,
            ResourceLocation.withDefaultNamespace("mob_spawner"), Builder.of(SpawnerBlockEntity::new, Blocks.SPAWNER).build(null));

    private final BlockEntitySupplier<? extends T> factory;
    /**
     * Stored but never checked in this stub; Minecraft's isValid tests a block state against this
     * list.
     */
    private final List<Block> validBlocks;

    private BlockEntityType(BlockEntitySupplier<? extends T> factory, List<Block> validBlocks) {
        this.factory = factory;
        this.validBlocks = validBlocks;
    }

    public T create(BlockPos pos, BlockState state) { return factory.create(pos, state); }

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }

    public static final class Builder<T extends BlockEntity> {
        private final BlockEntityType<T> type;

        private Builder(BlockEntityType<T> type) { this.type = type; }

        public static <T extends BlockEntity> Builder<T> of(BlockEntitySupplier<? extends T> factory, Block... validBlocks) {
            return new Builder<>(new BlockEntityType<>(factory, List.of(validBlocks)));
        }

        // The real parameter is a DataFixerUpper type; callers pass null.
        public BlockEntityType<T> build(Object dataType) { return type; }
    }
}
