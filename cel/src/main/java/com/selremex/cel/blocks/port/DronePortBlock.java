/*
 * A block that faces the player who places it and owns a DronePortBlockEntity. Used with an empty
 * hand on the server, it opens the port's inventory menu. Holding a drone remote skips the block's
 * own handling, so the item's use on the block runs instead. The menu is opened with the block
 * position written into the extra buffer, and the client-side menu constructor reads that position
 * to find the same block entity.
 */
package com.selremex.cel.blocks.port;

import com.selremex.cel.blocks.port.gui.DronePortMenu;
import com.selremex.cel.items.DroneRemoteItem;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;

public class DronePortBlock extends Block implements EntityBlock {

    public DronePortBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Only a horizontal facing is stored; the port has no up or down orientation.
        builder.add(BlockStateProperties.HORIZONTAL_FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The placer's horizontal direction is reversed; for example, a player looking north
        // places a port facing south, toward the player.
        return defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new DronePortBlockEntity(pos, state);
    }

    // A drone remote acts on the port itself (DroneRemoteItem.useOn) instead of opening the screen
    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // SKIP_DEFAULT_BLOCK_INTERACTION also stops useWithoutItem from running, so no menu opens
        // while a remote is held.
        if (stack.getItem() instanceof DroneRemoteItem) return ItemInteractionResult.SKIP_DEFAULT_BLOCK_INTERACTION;
        // Other items fall through to the default result, which lets useWithoutItem run and open
        // the menu.
        return super.useItemOn(stack, state, level, pos, player, hand, hit);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // The menu opens only on the server, and only when a port block entity is actually at the
        // position.
        if (!level.isClientSide && player instanceof ServerPlayer serverPlayer
                && level.getBlockEntity(pos) instanceof DronePortBlockEntity port) {
            // The buffer writer sends pos to the client, where DronePortMenu's buffer constructor
            // reads it back.
            serverPlayer.openMenu(new SimpleMenuProvider((id, inventory, p) -> new DronePortMenu(id, inventory, port),
                    Component.literal("Drone Port")), buf -> buf.writeBlockPos(pos));
        }
        // sidedSuccess returns SUCCESS on the client, which swings the arm, and CONSUME on the
        // server.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
