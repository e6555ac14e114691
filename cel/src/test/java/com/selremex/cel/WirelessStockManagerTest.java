/*
 * Checks the wireless stock manager item. Feeding it a blaze powers it, using it on a Stock Ticker
 * links it, and using it anywhere afterwards opens that ticker's request menu. Feeding an
 * endermite adds the upgrade needed to use it from another dimension. Each step reports through
 * the player's last chat message. The first test also checks that the menu stays open while the
 * item is held, and that configuration packets reach the linked ticker.
 */
package com.selremex.cel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.selremex.cel.reg.CelReg;
import com.simibubi.create.Create;
import com.simibubi.create.content.logistics.stockTicker.StockKeeperRequestMenu;
import com.simibubi.create.content.logistics.stockTicker.StockTickerBlockEntity;
import com.simibubi.create.foundation.gui.menu.MenuBase;
import com.simibubi.create.foundation.networking.BlockEntityConfigurationPacket;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class WirelessStockManagerTest {
    private final TestWorld world = new TestWorld();
    private final BlockPos tickerPos = new BlockPos(3, 64, 0);

    /**
     * The manager lives in the main hand, so helpers read the current stack, including the state
     * that feeding and linking leave on it.
     */
    private ItemStack held() {
        return world.player.getMainHandItem();
    }

    /**
     * Right-clicks a fresh mob of the given type with the manager; the mob must be gone
     * afterwards, so feeding consumes it.
     */
    private void feed(EntityType<? extends LivingEntity> type) {
        LivingEntity mob = type.create(world.level);
        world.level.addFreshEntity(mob);
        world.player.interactOn(mob, InteractionHand.MAIN_HAND);
        assertTrue(mob.isRemoved());
    }

    /**
     * Places a ticker at (3, 64, 0) and uses the held manager on it.
     */
    private StockTickerBlockEntity link() {
        StockTickerBlockEntity ticker = world.place(tickerPos, Create.STOCK_TICKER.get());
        world.useOn(tickerPos, held());
        return ticker;
    }

    /**
     * Gives a second player in the Nether a copy of the manager stack and uses it there in the
     * air. The copy carries the power and link state, while the original stays in the first
     * player's hand.
     */
    private void travel(ServerPlayer traveller, ServerLevel nether) {
        traveller.setItemInHand(InteractionHand.MAIN_HAND, held().copy());
        traveller.gameMode.useItem(traveller, nether, traveller.getMainHandItem(), InteractionHand.MAIN_HAND);
    }

    @Test
    void poweredAndLinkedManagerOpensTheTickersRequestMenuFromAfar() {
        world.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CelReg.WIRELESS_STOCK_MANAGER.get()));
        feed(EntityType.BLAZE);
        assertEquals("Wireless Stock Manager powered!", world.lastMessage());
        StockTickerBlockEntity ticker = link();
        assertEquals("Wireless Connection to Logistics Network Established!", world.lastMessage());

        // At (100, 64, 100) the player is far from the ticker, yet use still opens its request
        // menu with that ticker as the content holder.
        world.player.setPos(100, 64, 100);
        world.use(held());
        StockKeeperRequestMenu menu = assertInstanceOf(StockKeeperRequestMenu.class, world.player.containerMenu);
        assertSame(ticker, menu.contentHolder);

        // The menu mixin keeps it open far away while the manager is held; the packet mixin routes settings to its ticker
        world.tick(1);
        assertSame(menu, world.player.containerMenu);
        List<ServerPlayer> applied = new ArrayList<>();
        // This anonymous packet for tickerPos records each player its settings are applied for. A
        // single entry shows that handle reached the ticker for this player despite the distance.
        new BlockEntityConfigurationPacket<StockTickerBlockEntity>(tickerPos) {
            @Override protected void applySettings(ServerPlayer player, StockTickerBlockEntity be) { applied.add(player); }
        }.handle(world.player);
        assertEquals(List.of(world.player), applied);

        // Another menu on the same base class gets no such pass
        world.player.containerMenu = new MenuBase<StockTickerBlockEntity>(null, 1, world.player.getInventory(), ticker) {
            @Override protected StockTickerBlockEntity createOnClient(RegistryFriendlyByteBuf extraData) { return null; }
            @Override public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }
        };
        world.tick(1);
        assertSame(world.player.inventoryMenu, world.player.containerMenu);
        world.player.containerMenu = menu;

        // With the manager no longer in hand, the next tick closes the request menu as well.
        world.player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        world.tick(1);
        assertSame(world.player.inventoryMenu, world.player.containerMenu);
    }

    @Test
    void managerRefusesWhenUnpoweredUnlinkedOrInAnotherDimensionWithoutTheUpgrade() {
        world.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CelReg.WIRELESS_STOCK_MANAGER.get()));
        // Each refusal names what is missing: power first, then a link, then, for a player in
        // another dimension, the Endermite upgrade.
        world.use(held());
        assertEquals("Device unpowered. Right-click a Blaze or Spawner.", world.lastMessage());

        feed(EntityType.BLAZE);
        world.use(held());
        assertEquals("Device unlinked. Right-click a Stock Terminal.", world.lastMessage());

        link();
        ServerLevel nether = world.server.getLevel(Level.NETHER);
        ServerPlayer traveller = new ServerPlayer(world.server, nether, new GameProfile(UUID.randomUUID(), "Alex"));
        travel(traveller, nether);
        assertEquals("Out of range. Cross-dimensional upgrade required (Endermite).", traveller.lastMessage.getString());

        // Feeding an endermite upgrades the first player's held manager, so the next copy carries
        // the upgrade and opens the menu in the Nether.
        feed(EntityType.ENDERMITE);
        travel(traveller, nether);
        assertInstanceOf(StockKeeperRequestMenu.class, traveller.containerMenu);
        // The cel:state item property reads 2.0 for a powered, linked and upgraded manager; it is
        // called with a null level and entity and seed 0.
        assertEquals(2.0f, ItemProperties.getProperty(held(),
                ResourceLocation.fromNamespaceAndPath("cel", "state")).unclampedCall(held(), null, null, 0));
    }
}
