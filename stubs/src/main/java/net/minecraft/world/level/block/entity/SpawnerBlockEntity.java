// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.state.*;

// Stand-in: saves the entity to spawn as SpawnData {entity: {id}} and an empty SpawnPotentials list.
public class SpawnerBlockEntity extends BlockEntity {
    private String entityId = "";

    public SpawnerBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.MOB_SPAWNER, pos, state);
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
