/*
 * Item that links to the logistics network and writes its stored data into placed blocks. Clicking
 * a Stock Ticker writes its network frequency UUID into the stack's custom data under "Freq".
 * Clicking a factory board manager makes it load the tablet's data on the server. Using it in the
 * air opens the factory board screen on the client only.
 */
package com.selremex.cel.items.tablet;

import com.selremex.cel.blocks.manager.FactoryBoardManagerBlockEntity;
import com.selremex.cel.client.ClientHelper;
import com.simibubi.create.content.logistics.stockTicker.StockTickerBlockEntity;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class FactoryBoardTabletItem extends Item {
    public FactoryBoardTabletItem(Properties properties) {
        // stacksTo(1) keeps the tablet unstackable, whatever properties are passed in.
        super(properties.stacksTo(1));
    }

    /**
     * Returns PASS for any other block, so normal interaction can go ahead.
     */
    public InteractionResult onDirectBlockClick(ItemStack stack, Player player, Level level, BlockPos pos, InteractionHand hand) {
        BlockEntity be = level.getBlockEntity(pos);
        if (be instanceof StockTickerBlockEntity stbe) {
            // Custom data is written on both sides. The chat message is sent only from the server,
            // so it shows once.
            CustomData.update(DataComponents.CUSTOM_DATA, stack, t -> {
                t.putUUID("Freq", stbe.behaviour.freqId);
            });
            if (!level.isClientSide) {
                player.displayClientMessage(Component.literal("Tablet Synced to Logistics Network")
                        .withStyle(ChatFormatting.AQUA), true);
            }
            return InteractionResult.SUCCESS;
        }

        if (be instanceof FactoryBoardManagerBlockEntity managerBE) {
            if (!level.isClientSide) {
                // Loading happens only on the server. The client still returns SUCCESS so the hand
                // swings.
                managerBE.loadFromTablet(stack);
                player.displayClientMessage(Component.literal("Blueprint successfully compiled to Manager!")
                        .withStyle(ChatFormatting.GREEN), true);
                // A null player makes the sound reach every nearby player, including the one who
                // clicked.
                level.playSound(null, pos, SoundEvents.PUFFER_FISH_BLOW_UP, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level.isClientSide) ClientHelper.openFactoryBoardScreen(stack);
        // sidedSuccess gives SUCCESS on the client, so the hand swings, and CONSUME on the server.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }
}
