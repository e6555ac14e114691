/*
 * Links an item to a Create stock ticker and opens that ticker's request menu from anywhere. Its
 * state sits in the stack's custom data: Powered, CrossDimensional and BlaizeEdition flags, plus
 * LinkedX, LinkedY, LinkedZ and LinkedDim for the link. onDirectBlockClick powers the item from a
 * spawner whose spawn data names a blaze, or links it to a clicked stock ticker.
 * interactLivingEntity adds power or the cross-dimensional upgrade by consuming a blaze or
 * endermite. use applies its checks in a fixed order: the named-player shortcut, then power, then
 * link, then dimension, and only then does the server open the ticker's menu. Every change copies
 * the stack, edits the copy and puts it back in the player's hand.
 */
package com.selremex.cel.items;

import com.simibubi.create.Create;
import com.simibubi.create.content.logistics.stockTicker.StockTickerBlockEntity;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class WirelessStockManagerItem extends Item {

    public WirelessStockManagerItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * The original stack is left untouched and the edited copy replaces it in the hand. If the
     * player or hand is null, the copy is dropped, so nothing changes.
     */
    private void setPowered(ItemStack stack, Player player, InteractionHand hand) {
        ItemStack newStack = stack.copy();
        net.minecraft.world.item.component.CustomData.update(
                net.minecraft.core.component.DataComponents.CUSTOM_DATA,
                newStack, t -> t.putBoolean("Powered", true));
        if (player != null && hand != null) {
            player.setItemInHand(hand, newStack);
        }
    }

    private void setCrossDim(ItemStack stack, Player player, InteractionHand hand) {
        ItemStack newStack = stack.copy();
        net.minecraft.world.item.component.CustomData.update(
                net.minecraft.core.component.DataComponents.CUSTOM_DATA,
                newStack, t -> t.putBoolean("CrossDimensional", true));
        if (player != null && hand != null) {
            player.setItemInHand(hand, newStack);
        }
    }

    /**
     * Writes Powered together with BlaizeEdition, so the result counts as powered in use and shows
     * as state 3.0 in the client item property.
     */
    private void setBlaize(ItemStack stack, Player player, InteractionHand hand) {
        ItemStack newStack = stack.copy();
        net.minecraft.world.item.component.CustomData.update(
                net.minecraft.core.component.DataComponents.CUSTOM_DATA,
                newStack, t -> {
                    t.putBoolean("Powered", true);
                    t.putBoolean("BlaizeEdition", true);
                });
        if (player != null && hand != null) {
            player.setItemInHand(hand, newStack);
        }
    }

    /**
     * Handles two kinds of block, in this order: a blaze spawner powers the item and a stock
     * ticker links it. Any other block, or a spawner without a blaze, returns PASS.
     */
    public InteractionResult onDirectBlockClick(ItemStack pStack, Player pPlayer, Level pLevel, BlockPos pPos,
            InteractionHand pHand) {
        BlockState state = pLevel.getBlockState(pPos);
        if (state.is(Blocks.SPAWNER)) {
            if (pLevel.getBlockEntity(pPos) instanceof net.minecraft.world.level.block.entity.SpawnerBlockEntity spawnerBE) {
                // The spawner is serialized to NBT so that its spawn entries can be read as plain
                // tags.
                net.minecraft.nbt.CompoundTag spawnerTag = spawnerBE.saveWithFullMetadata(pLevel.registryAccess());
                
                boolean hasBlaze = false;
                
                // The spawner's current SpawnData is checked first. A missing compound or id gives
                // an empty string, which simply fails the comparison.
                if (spawnerTag.contains("SpawnData", Tag.TAG_COMPOUND)) {
                    String entityId = spawnerTag.getCompound("SpawnData").getCompound("entity").getString("id");
                    if ("minecraft:blaze".equals(entityId)) {
                        hasBlaze = true;
                    }
                }

                // Otherwise the weighted SpawnPotentials list is scanned. Each entry holds its
                // entity under data.entity, and the first blaze found is enough.
                if (!hasBlaze && spawnerTag.contains("SpawnPotentials", Tag.TAG_LIST)) {
                    net.minecraft.nbt.ListTag potentials = spawnerTag.getList("SpawnPotentials", Tag.TAG_COMPOUND);
                    for (int i = 0; i < potentials.size(); i++) {
                        String entityId = potentials.getCompound(i).getCompound("data").getCompound("entity").getString("id");
                        if ("minecraft:blaze".equals(entityId)) {
                            hasBlaze = true;
                            break; 
                        }
                    }
                }

                if (hasBlaze) {
                    // The spawner is not used up, unlike a blaze entity. The flag is set on both
                    // sides, while the chat message is sent only from the server.
                    setPowered(pStack, pPlayer, pHand);
                    if (!pLevel.isClientSide && pPlayer != null) {
                        pPlayer.displayClientMessage(
                                Component.literal("Wireless Stock Manager powered!").withStyle(ChatFormatting.GOLD), true);
                    }
                    return InteractionResult.sidedSuccess(pLevel.isClientSide);
                }
            }
        }

        // Any stock ticker block entity will do, and linking again overwrites the previous link.
        // The dimension is stored as its string id so that use can parse it back.
        if (pLevel.getBlockEntity(pPos) instanceof StockTickerBlockEntity stbe) {
            ItemStack newStack = pStack.copy();
            net.minecraft.world.item.component.CustomData.update(
                    net.minecraft.core.component.DataComponents.CUSTOM_DATA,
                    newStack, t -> {
                        t.putInt("LinkedX", pPos.getX());
                        t.putInt("LinkedY", pPos.getY());
                        t.putInt("LinkedZ", pPos.getZ());
                        t.putString("LinkedDim", pLevel.dimension().location().toString());
                    });
            if (pPlayer != null && pHand != null) {
                pPlayer.setItemInHand(pHand, newStack);
            }
            if (!pLevel.isClientSide) {
                // The ticker effect and the message are triggered only on the server, while the
                // relinked stack is placed in the hand on both sides.
                stbe.playEffect();
                if (pPlayer != null) {
                    pPlayer.displayClientMessage(
                            Component.literal("Wireless Connection to Logistics Network Established!")
                                    .withStyle(ChatFormatting.GREEN),
                            true);
                }
            }
            return InteractionResult.sidedSuccess(pLevel.isClientSide);
        }

        return InteractionResult.PASS;
    }

    public InteractionResult interactLivingEntity(ItemStack pStack, Player pPlayer, LivingEntity pTarget,
            InteractionHand pHand) {
        Level level = pPlayer.level();
        // A blaze is removed with discard, which drops no loot and is not counted as a death, and
        // the item is powered.
        if (pTarget instanceof net.minecraft.world.entity.monster.Blaze) {
            setPowered(pStack, pPlayer, pHand);
            if (!level.isClientSide) {
                pTarget.discard();
                pPlayer.displayClientMessage(
                        Component.literal("Wireless Stock Manager powered!").withStyle(ChatFormatting.GOLD), true);
            }
            return InteractionResult.sidedSuccess(level.isClientSide);
        } else if (pTarget instanceof net.minecraft.world.entity.monster.Endermite) {
            setCrossDim(pStack, pPlayer, pHand);
            if (!level.isClientSide) {
                pTarget.discard();
                pPlayer.displayClientMessage(
                        Component.literal("Cross-dimensional upgrade installed!").withStyle(ChatFormatting.DARK_PURPLE),
                        true);
            }
            return InteractionResult.sidedSuccess(level.isClientSide);
        } else if (pTarget instanceof Player targetPlayer
                && targetPlayer.getGameProfile().getName().equalsIgnoreCase("ExampleGamer")) {
            setBlaize(pStack, pPlayer, pHand);
            if (!level.isClientSide) {
                pPlayer.displayClientMessage(
                        Component.literal("That's the wrong Blaze but it worked...").withStyle(ChatFormatting.LIGHT_PURPLE),
                        true);
            }
            return InteractionResult.sidedSuccess(level.isClientSide);
        }
        return InteractionResult.PASS;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack stack = pPlayer.getItemInHand(pHand);
        net.minecraft.world.item.component.CustomData data = stack.getOrDefault(
                net.minecraft.core.component.DataComponents.CUSTOM_DATA,
                net.minecraft.world.item.component.CustomData.EMPTY);
        net.minecraft.nbt.CompoundTag tag = data.copyTag();

        // A holder with that fixed name can power an unpowered item just by using it. Once Powered
        // is set, this branch is skipped and normal use applies.
        if (pPlayer.getGameProfile().getName().equalsIgnoreCase("ExampleGamer") && !tag.getBoolean("Powered")) {
            setBlaize(stack, pPlayer, pHand);
            if (!pLevel.isClientSide) {
                pPlayer.displayClientMessage(
                        Component.literal("A part of your Chaotic essence flows into the Wireless Stock Manager.")
                                .withStyle(ChatFormatting.LIGHT_PURPLE),
                        true);
            }
            // The stack is read from the hand again, so the result holds the copy that setBlaize
            // placed there and not the pre-upgrade local stack.
            return InteractionResultHolder.sidedSuccess(pPlayer.getItemInHand(pHand), pLevel.isClientSide);
        }

        // Power is checked before the link, so an unpowered, unlinked item reports only the power
        // message.
        if (!tag.getBoolean("Powered")) {
            if (!pLevel.isClientSide)
                pPlayer.displayClientMessage(
                        Component.literal("Device unpowered. Right-click a Blaze or Spawner.").withStyle(ChatFormatting.RED),
                        true);
            return InteractionResultHolder.fail(stack);
        }

        // LinkedX stands for the whole link, since onDirectBlockClick writes all four Linked keys
        // together.
        if (!tag.contains("LinkedX")) {
            if (!pLevel.isClientSide)
                pPlayer.displayClientMessage(
                        Component.literal("Device unlinked. Right-click a Stock Terminal.").withStyle(ChatFormatting.RED),
                        true);
            return InteractionResultHolder.fail(stack);
        }

        ResourceLocation dim = ResourceLocation.parse(tag.getString("LinkedDim"));
        // Example: an item linked in the overworld and used in the nether fails here unless it has
        // CrossDimensional. The same dimension always passes.
        if (!pLevel.dimension().location().equals(dim) && !tag.getBoolean("CrossDimensional")) {
            if (!pLevel.isClientSide)
                pPlayer.displayClientMessage(Component.literal("Out of range. Cross-dimensional upgrade required (Endermite).")
                        .withStyle(ChatFormatting.RED), true);
            return InteractionResultHolder.fail(stack);
        }

        // Only the server looks up and opens the ticker. The client goes straight to the sided
        // success at the end.
        if (!pLevel.isClientSide && pLevel.getServer() != null) {
            ServerLevel targetLevel = pLevel.getServer()
                    .getLevel(net.minecraft.resources.ResourceKey.create(Registries.DIMENSION, dim));
            if (targetLevel != null) {
                BlockPos targetPos = new BlockPos(tag.getInt("LinkedX"), tag.getInt("LinkedY"), tag.getInt("LinkedZ"));

                // The isLoaded check lets an unloaded terminal chunk fail without forcing it to
                // load.
                if (targetLevel.isLoaded(targetPos)) {
                    if (targetLevel.getBlockEntity(targetPos) instanceof StockTickerBlockEntity stbe) {
                        // On the server a player is a ServerPlayer, and openMenu with extra data
                        // needs that type.
                        net.minecraft.server.level.ServerPlayer sp = (net.minecraft.server.level.ServerPlayer) pPlayer;

                        // The lock option is offered only to players who may administrate the
                        // ticker, and only when its frequency can be locked.
                        boolean showLockOption = stbe.behaviour.mayAdministrate(pPlayer)
                                && Create.LOGISTICS.isLockable(stbe.behaviour.freqId);
                        boolean isCurrentlyLocked = Create.LOGISTICS.isLocked(stbe.behaviour.freqId);

                        // The extra data goes out in a fixed order: the show-lock flag, then the
                        // locked flag, then the position. The menu's reader must take them back in
                        // that same order.
                        sp.openMenu(stbe.new RequestMenuProvider(),
                                buf -> {
                                    buf.writeBoolean(showLockOption);
                                    buf.writeBoolean(isCurrentlyLocked);
                                    buf.writeBlockPos(targetPos);
                                });

                        // The ticker's recent stock summary is sent to the player for the linked
                        // position.
                        stbe.getRecentSummary().divideAndSendTo(sp, targetPos);
                        return InteractionResultHolder.consume(stack);
                    } else {
                        pPlayer.displayClientMessage(
                                Component.literal("Connection lost: Terminal missing or destroyed.")
                                        .withStyle(ChatFormatting.RED),
                                true);
                    }
                } else {
                    pPlayer.displayClientMessage(
                            Component.literal("Connection failed: Terminal chunk is unloaded.").withStyle(ChatFormatting.RED), true);
                }
            }
        }

        // The client, and server cases with a missing terminal, unloaded chunk or unknown
        // dimension, all end here with a sided success.
        return InteractionResultHolder.sidedSuccess(stack, pLevel.isClientSide);
    }
}
