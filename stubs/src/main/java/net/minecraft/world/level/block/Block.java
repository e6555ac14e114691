// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour implements ItemLike {
    public static final int UPDATE_ALL = 3;
    private BlockState defaultBlockState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(builder);
        registerDefaultState(builder.create().any());
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}

    protected final void registerDefaultState(BlockState state) { defaultBlockState = state; }

    public final BlockState defaultBlockState() { return defaultBlockState; }

    public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState(); }

    @Override
    public Item asItem() {
        // Scans the registry on every call, where Minecraft caches a map lookup; both give air
        // without a match.
        for (Item item : BuiltInRegistries.ITEM) {
            if (item instanceof BlockItem blockItem && blockItem.getBlock() == this) return item;
        }
        return Items.AIR;
    }
}
