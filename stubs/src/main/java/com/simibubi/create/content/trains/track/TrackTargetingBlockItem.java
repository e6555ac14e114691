// Plain stand-in for Create 6.
package com.simibubi.create.content.trains.track;

import com.simibubi.create.content.trains.graph.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

// Stand-in: the selected track is custom data "SelectedPos"; the placed block entity gets "TargetTrack".
public class TrackTargetingBlockItem extends BlockItem {
    public static BiFunction<Block, Item.Properties, TrackTargetingBlockItem> ofType(EdgePointType<?> type) {
        return (b, p) -> new TrackTargetingBlockItem(b, p, type);
    }

    /**
     * The edge point type is ignored here, unlike Create's item, which stores it.
     */
    public TrackTargetingBlockItem(Block block, Properties properties, EdgePointType<?> type) {
        super(block, properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        ItemStack stack = context.getItemInHand();
        BlockPos pos = context.getClickedPos();
        Player player = context.getPlayer();
        if (player == null) return InteractionResult.FAIL;
        BlockPos selected = NbtUtils.readBlockPos(stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag(), "SelectedPos").orElse(null);
        if (player.isShiftKeyDown() && selected != null) {
            stack.remove(DataComponents.CUSTOM_DATA);
            return say(player, "clear", InteractionResult.SUCCESS);
        }
        if (context.getLevel().getBlockState(pos).getBlock() instanceof TrackBlock) {
            CustomData.update(DataComponents.CUSTOM_DATA, stack, t -> t.put("SelectedPos", NbtUtils.writeBlockPos(pos)));
            return say(player, "set", InteractionResult.SUCCESS);
        }
        if (selected == null) return say(player, "missing", InteractionResult.FAIL);
        if (!selected.closerThan(new BlockPlaceContext(context).getClickedPos(), 16)) return say(player, "too_far", InteractionResult.FAIL);
        InteractionResult result = super.useOn(context);
        return result == InteractionResult.FAIL ? result : say(player, "success", result);
    }

    private static InteractionResult say(Player player, String key, InteractionResult result) {
        player.displayClientMessage(Component.translatable("create.track_target." + key), true);
        return result;
    }

    @Override
    protected boolean updateCustomBlockEntityTag(BlockPos pos, Level level, Player player, ItemStack stack, BlockState state) {
        BlockPos selected = NbtUtils.readBlockPos(stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag(), "SelectedPos").orElse(null);
        BlockEntity be = level.getBlockEntity(pos);
        if (selected == null || be == null) return false;
        CompoundTag tag = be.saveWithoutMetadata(level.registryAccess());
        tag.put("TargetTrack", NbtUtils.writeBlockPos(selected.subtract(pos)));
        be.loadWithComponents(tag, level.registryAccess());
        stack.remove(DataComponents.CUSTOM_DATA);
        return true;
    }
}
