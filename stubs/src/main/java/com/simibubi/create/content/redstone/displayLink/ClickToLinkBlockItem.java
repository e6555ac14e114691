// Plain stand-in for Create 6.
package com.simibubi.create.content.redstone.displayLink;

import com.simibubi.create.foundation.block.*;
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

// Stand-in: the selection is custom data "SelectedPos"; messages are "create." + key + suffix, as CreateLang gives them.
public abstract class ClickToLinkBlockItem extends BlockItem {
    public ClickToLinkBlockItem(Block block, Properties properties) {
        super(block, properties);
    }

    public abstract int getMaxDistanceFromSelection();

    public abstract String getMessageTranslationKey();

    public boolean placeWhenInvalid() {
        return false;
    }

    public boolean isValidTarget(LevelAccessor level, BlockPos pos) {
        return true;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        ItemStack stack = context.getItemInHand();
        Player player = context.getPlayer();
        if (player == null) return InteractionResult.FAIL;
        String key = "create." + getMessageTranslationKey();
        BlockPos selected = NbtUtils.readBlockPos(stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag(), "SelectedPos").orElse(null);
        if (selected == null) {
            BlockPos pos = context.getClickedPos();
            if (isValidTarget(context.getLevel(), pos)) {
                CustomData.update(DataComponents.CUSTOM_DATA, stack, t -> t.put("SelectedPos", NbtUtils.writeBlockPos(pos)));
                return say(player, key + ".set", InteractionResult.SUCCESS);
            }
            return placeWhenInvalid() ? super.useOn(context) : say(player, key + ".invalid", InteractionResult.FAIL);
        }
        if (player.isShiftKeyDown()) {
            stack.remove(DataComponents.CUSTOM_DATA);
            return say(player, key + ".clear", InteractionResult.SUCCESS);
        }
        int max = getMaxDistanceFromSelection();
        if (max != -1 && !selected.closerThan(new BlockPlaceContext(context).getClickedPos(), max))
            return say(player, key + ".too_far", InteractionResult.FAIL);
        InteractionResult result = super.useOn(context);
        return result == InteractionResult.FAIL ? result : say(player, key + ".success", result);
    }

    private static InteractionResult say(Player player, String key, InteractionResult result) {
        player.displayClientMessage(Component.translatable(key), true);
        return result;
    }

    // Writes TargetOffset (target minus placed position) into the placed block entity and forgets the selection.
    @Override
    protected boolean updateCustomBlockEntityTag(BlockPos pos, Level level, Player player, ItemStack stack, BlockState state) {
        BlockPos selected = NbtUtils.readBlockPos(stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag(), "SelectedPos").orElse(null);
        BlockEntity be = level.getBlockEntity(pos);
        if (selected == null || be == null || !(getBlock() instanceof IBE<?>)) return false;
        CompoundTag tag = be.saveWithoutMetadata(level.registryAccess());
        tag.put("TargetOffset", NbtUtils.writeBlockPos(selected.subtract(pos)));
        be.loadWithComponents(tag, level.registryAccess());
        stack.remove(DataComponents.CUSTOM_DATA);
        return true;
    }
}
