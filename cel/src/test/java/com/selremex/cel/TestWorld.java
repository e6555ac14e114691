/*
 * Sets up the fixture every test uses. The constructor loads mods, builds a server and its
 * overworld, and adds one player. It then points the client's level, player and server at that
 * same world and closes any open screen. The helpers act through that server player or the
 * client's current screen, so useOn, use and click depend on the player and screen state a test
 * has left behind.
 */
package com.selremex.cel;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;

/**
 * A loaded mod with a fresh server, its overworld and one player who is also the client's player.
 */
public class TestWorld {
    public final MinecraftServer server;
    public final ServerLevel level;
    public final ServerPlayer player;
    /**
     * Minecraft.getInstance() gives the one client object, so every TestWorld writes into it; the
     * constructor overwrites its level, player and screen each time.
     */
    public final Minecraft mc = Minecraft.getInstance();

    public TestWorld() {
        // Mods load first so that registered blocks, items and capability providers exist before
        // the server or any block is created.
        ModLoader.loadMods();
        server = new MinecraftServer();
        level = server.overworld();
        player = addPlayer("Steve", new BlockPos(0, 1, 0));
        mc.setSingleplayerServer(server);
        // The client level and client player are built from the server level and the server
        // player's profile, so both sides share one world and one identity.
        mc.level = new ClientLevel(level);
        mc.player = new LocalPlayer(mc.level, player.getGameProfile());
        mc.setScreen(null);
    }

    public ServerPlayer addPlayer(String name, BlockPos pos) {
        ServerPlayer p = new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), name));
        // Centres the player on the block in x and z; y stays at the block's floor.
        p.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        server.getPlayerList().addPlayer(p);
        return p;
    }

    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> T place(BlockPos pos, Block block) {
        // Flag 3 both updates neighbours and sends the change to clients. The cast is unchecked: a
        // wrong T fails only where the caller assigns the result, and a block without a block
        // entity gives null.
        level.setBlock(pos, block.defaultBlockState(), 3);
        return (T) level.getBlockEntity(pos);
    }

    /** Right-clicks the top of a block with the given stack in the main hand, as the server does. */
    public InteractionResult useOn(BlockPos pos, ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // The hit is at the block centre on the top face with inside false, so placing items put
        // their block on top of pos.
        return player.gameMode.useItemOn(player, level, stack, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    public InteractionResult use(ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return player.gameMode.useItem(player, level, stack, InteractionHand.MAIN_HAND);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    public String lastMessage() {
        // Gives null when the player has received no message yet, otherwise the message's plain
        // text.
        return player.lastMessage == null ? null : player.lastMessage.getString();
    }

    /** Clicks the centre of the screen's widget that shows the given text. */
    public void click(String label) {
        Screen screen = mc.screen;
        // Matches the exact label and takes the first match. orElseThrow fails the call when no
        // widget shows that text, and a null screen fails with a NullPointerException. Button 0 is
        // the left button.
        AbstractWidget widget = screen.children().stream().filter(w -> w.getMessage().getString().equals(label)).findFirst().orElseThrow();
        screen.mouseClicked(widget.getX() + widget.getWidth() / 2.0, widget.getY() + widget.getHeight() / 2.0, 0);
    }
}
