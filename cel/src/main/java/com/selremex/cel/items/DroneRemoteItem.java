/*
 * Turns a remote item into a stored drone target and applies it to drone ports. The target lives
 * in the stack's custom data as TargetMode (BLOCK, PLAYER or PORT_BIND) plus TargetPos,
 * TargetPlayer, TargetPlayerName and, for PORT_BIND, TargetDim. Sneak-clicking a block stores
 * BLOCK and sneak-clicking the air stores PLAYER. With a bound remote, a sneak-click on a port
 * copies the target into the port and sets its mode, while a plain click dispatches a drone from a
 * MANUAL port. A plain air click on a PORT_BIND remote opens a client screen for the stored port.
 * The tooltip reads the same tags, and this class only reads the PORT_BIND mode, never writes it.
 */
package com.selremex.cel.items;

import com.selremex.cel.blocks.port.DronePortBlockEntity;
import com.selremex.cel.client.ClientHelper;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class DroneRemoteItem extends Item {

    public DroneRemoteItem(Item.Properties pProperties) {
        super(pProperties);
    }

    // RIGHT-CLICK A BLOCK (Intercepts Port clicks)
    @Override
    public InteractionResult useOn(UseOnContext context) {
        Player player = context.getPlayer();
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        ItemStack stack = context.getItemInHand();

        // A plain click on any other block passes on both sides, so the item's use can follow
        if (level.isClientSide && player != null && !player.isShiftKeyDown()
                && !(level.getBlockEntity(pos) instanceof DronePortBlockEntity)) return InteractionResult.PASS;
        // On the client, sneak-clicks and clicks on a port only report success, so the hand swings
        // while the server does the work. A use with no player also ends here without changes.
        if (level.isClientSide || player == null) return InteractionResult.SUCCESS;

        // Only the server reaches this point, so every port change and dispatch below runs there.
        var clickedBE = level.getBlockEntity(pos);

        if (clickedBE instanceof DronePortBlockEntity port) {
            net.minecraft.world.item.component.CustomData data = stack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY);
            // copyTag hands back a copy, so this branch only reads the binding and never alters
            // the stack.
            CompoundTag tag = data.copyTag();

            // A stack without TargetMode counts as unbound, whatever other keys it has.
            if (!tag.contains("TargetMode")) {
                player.displayClientMessage(Component.literal("Remote is empty! Sneak-click a block or the air to bind it.").withStyle(ChatFormatting.RED), true);
                return InteractionResult.SUCCESS;
            }

            String mode = tag.getString("TargetMode");

            if (player.isShiftKeyDown()) {
                // SNEAK + RIGHT CLICK: Bind to AUTO or PLAYER
                if (mode.equals("BLOCK") && tag.contains("TargetPos")) {
                    // If TargetPos is missing or malformed, the Optional is empty and the port
                    // gets a null target while still switching to AUTO.
                    port.targetBlockPos = NbtUtils.readBlockPos(tag, "TargetPos").orElse(null);
                    port.currentMode = DronePortBlockEntity.PortMode.AUTO;
                    port.setChanged();
                    player.displayClientMessage(Component.literal("Port set to AUTO. Destination Linked!").withStyle(ChatFormatting.GREEN), true);
                    
                } else if (mode.equals("PLAYER") && tag.contains("TargetPlayer")) {
                    // The port stores the UUID kept in the remote, which is the player who bound
                    // it, not necessarily the player clicking now.
                    port.boundPlayerID = tag.getUUID("TargetPlayer");
                    port.currentMode = DronePortBlockEntity.PortMode.PLAYER;
                    port.setChanged();
                    player.displayClientMessage(Component.literal("Port set to PLAYER. Linked to you!").withStyle(ChatFormatting.GREEN), true);
                    
                } else if (mode.equals("PORT_BIND")) {
                    player.displayClientMessage(Component.literal("This remote is a dispatcher for a Port. Right-click the air to use it!").withStyle(ChatFormatting.YELLOW), true);
                }
            } else {
                // NORMAL RIGHT CLICK: Manual Launch
                if (port.currentMode != DronePortBlockEntity.PortMode.MANUAL) {
                    player.displayClientMessage(Component.literal("Port is not in MANUAL mode. Cannot force launch.").withStyle(ChatFormatting.RED), true);
                    return InteractionResult.SUCCESS;
                }

                // launched stays false for PORT_BIND or incomplete bindings, so those cases end in
                // the "port empty" failure message.
                boolean launched = false;
                if (mode.equals("BLOCK") && tag.contains("TargetPos")) {
                    BlockPos target = NbtUtils.readBlockPos(tag, "TargetPos").orElse(null);
                    if (level instanceof ServerLevel s) {
                        // A BLOCK target is dispatched with AUTO mode, passing the stored
                        // position, which may be null if it failed to parse.
                        launched = port.dispatchDrone(s, target, DronePortBlockEntity.PortMode.AUTO);
                    }
                } else if (mode.equals("PLAYER") && tag.contains("TargetPlayer")) {
                    // The target is looked up among all online players by UUID, so it need not be
                    // in the port's dimension.
                    Player targetPlayer = level.getServer().getPlayerList().getPlayer(tag.getUUID("TargetPlayer"));
                    if (targetPlayer != null && targetPlayer.level() instanceof ServerLevel s) {
                        // The drone is given the player's block position at the moment of launch,
                        // along with the level that player is in.
                        launched = port.dispatchDrone(s, targetPlayer.blockPosition(), DronePortBlockEntity.PortMode.PLAYER);
                    } else {
                        player.displayClientMessage(Component.literal("Target player is not online!").withStyle(ChatFormatting.RED), true);
                        return InteractionResult.SUCCESS;
                    }
                }

                if (launched) {
                    player.displayClientMessage(Component.literal("Manual dispatch successful!").withStyle(ChatFormatting.GOLD), true);
                } else {
                    player.displayClientMessage(Component.literal("Failed to launch. Is the port empty?").withStyle(ChatFormatting.RED), true);
                }
            }
            
            return InteractionResult.SUCCESS; // We handled it, stop other things
        }

        // SNEAK + RIGHT-CLICK ANY OTHER BLOCK: Bind to its coordinates
        if (player.isShiftKeyDown()) {
            net.minecraft.world.item.component.CustomData data = stack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY);
            CompoundTag tag = data.copyTag();
            
            // Only the mode and position are replaced. Keys from an earlier PLAYER binding, such
            // as TargetPlayer, stay in the tag.
            tag.putString("TargetMode", "BLOCK");
            tag.put("TargetPos", NbtUtils.writeBlockPos(pos));
            
            // Because the tag is a copy, it has to be written back to the stack for the binding to
            // persist.
            stack.set(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.of(tag));
            player.displayClientMessage(Component.literal("Saved target coordinates: " + pos.toShortString()).withStyle(ChatFormatting.YELLOW), true);
            return InteractionResult.SUCCESS;
        }

        // A plain click on a non-port block does nothing on the server, so the air-use path in use
        // can run.
        return InteractionResult.PASS;
    }

    // RIGHT-CLICK THE AIR
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        net.minecraft.world.item.component.CustomData data = stack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY);
        CompoundTag tag = data.copyTag();

        // SNEAK + RIGHT CLICK AIR: Bind to your specific Player ID
        if (player.isShiftKeyDown()) {
            // The tag is edited only on the server. The client returns the same sided success, so
            // both sides agree on the outcome.
            if (!level.isClientSide) {
                tag.putString("TargetMode", "PLAYER");
                tag.putUUID("TargetPlayer", player.getUUID());
                tag.putString("TargetPlayerName", player.getScoreboardName());
                
                // Clear old coordinates so it doesn't get confused
                tag.remove("TargetPos");
                // TargetDim is removed too, so a remote that was a PORT_BIND dispatcher loses its
                // port dimension when rebound.
                tag.remove("TargetDim");
                
                stack.set(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.of(tag));
                player.displayClientMessage(Component.literal("Bound remote to player: " + player.getScoreboardName()).withStyle(ChatFormatting.AQUA), true);
            }
            // sidedSuccess gives SUCCESS on the client and CONSUME on the server.
            return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
        }

        // NORMAL RIGHT CLICK AIR: Open UI if it's a Port Bind
        if (tag.contains("TargetMode") && tag.getString("TargetMode").equals("PORT_BIND")) {
            // Only the client opens the screen. The server still returns success, so the click is
            // treated as handled on both sides.
            if (level.isClientSide && tag.contains("TargetPos")) {
                BlockPos portPos = NbtUtils.readBlockPos(tag, "TargetPos").orElse(null);
                if (portPos != null) {
                    if (tag.contains("TargetDim")) {
                        // ResourceLocation.parse throws on a malformed string, so TargetDim must
                        // hold a valid namespace:path id.
                        ResourceLocation portDim = ResourceLocation.parse(tag.getString("TargetDim"));
                        ClientHelper.openDroneRemoteScreen(portPos, portDim);
                    } else {
                        // With no stored dimension, the screen is opened with a null dimension.
                        ClientHelper.openDroneRemoteScreen(portPos, null);
                    }
                }
            }
            return InteractionResultHolder.success(stack);
        }

        // Unbound remotes and the BLOCK and PLAYER modes do nothing on a plain air click.
        return InteractionResultHolder.pass(stack);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, flag);
        net.minecraft.world.item.component.CustomData data = stack.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY);
        CompoundTag tag = data.copyTag();

        // A TargetMode with an unknown value adds no lines at all, not even the "Unbound" help.
        if (tag.contains("TargetMode")) {
            String mode = tag.getString("TargetMode");
            if (mode.equals("PORT_BIND") && tag.contains("TargetPos")) {
                // A malformed TargetPos is shown as the origin through the BlockPos.ZERO fallback.
                BlockPos pos = NbtUtils.readBlockPos(tag, "TargetPos").orElse(BlockPos.ZERO);
                tooltip.add(Component.literal("Dispatcher for Port at: " + pos.toShortString()).withStyle(ChatFormatting.GOLD));
                tooltip.add(Component.literal("Right-Click air to open UI!").withStyle(ChatFormatting.GRAY));
            } else if (mode.equals("BLOCK") && tag.contains("TargetPos")) {
                BlockPos pos = NbtUtils.readBlockPos(tag, "TargetPos").orElse(BlockPos.ZERO);
                tooltip.add(Component.literal("Target: Block at " + pos.toShortString()).withStyle(ChatFormatting.GRAY));
            } else if (mode.equals("PLAYER")) {
                // getString gives an empty string when the key is absent, which would display as
                // "Player ()".
                String name = tag.getString("TargetPlayerName");
                tooltip.add(Component.literal("Target: Player (" + name + ")").withStyle(ChatFormatting.GRAY));
            }
        } else {
            tooltip.add(Component.literal("Unbound").withStyle(ChatFormatting.DARK_GRAY));
            tooltip.add(Component.literal("Sneak-Click a block to copy coordinates").withStyle(ChatFormatting.DARK_GRAY));
            tooltip.add(Component.literal("Sneak-Click the air to copy your Player ID").withStyle(ChatFormatting.DARK_GRAY));
        }
    }
}
