// Plain stand-in for Minecraft 1.21.1 (mob spawner block entity): only what this project calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockState;

// Stand-in: saves the entity to spawn as SpawnData {entity: {id}} and an empty SpawnPotentials list.
public class SpawnerBlockEntity extends BlockEntity {
    private String entityId = "";

    public SpawnerBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.MOB_SPAWNER, pos, state);
    }

    public void setEntityId(EntityType<?> type, RandomSource random) {
        entityId = String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(type));
        setChanged();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        CompoundTag entity = new CompoundTag();
        entity.putString("id", entityId);
        CompoundTag spawnData = new CompoundTag();
        spawnData.put("entity", entity);
        tag.put("SpawnData", spawnData);
        tag.put("SpawnPotentials", new ListTag());
    }
}
