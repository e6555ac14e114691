/*
 * Tests the factory board tablet: its editor, its storage on the held tablet, the compiled manager
 * block, and the JEI ghost-ingredient targets. designTwoLinkedPanels feeds mouse input to the
 * client screen to place two panels, link the first to the second, and configure the second. The
 * editor syncs the result to the tablet held by the server player, and serverPanels decodes it
 * back. The manager test compiles that design onto a placed manager, reloads it, and reads its
 * private panel map by reflection.
 */
package com.selremex.cel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selremex.cel.blocks.manager.FactoryBoardManagerBlock;
import com.selremex.cel.blocks.manager.FactoryBoardManagerBlockEntity;
import com.selremex.cel.items.tablet.CustomConfigScreen;
import com.selremex.cel.items.tablet.FactoryBoardTabletScreen;
import com.selremex.cel.items.tablet.VirtualPanelData;
import com.selremex.cel.reg.CelReg;
import com.simibubi.create.content.logistics.factoryBoard.FactoryPanelBehaviour;
import com.simibubi.create.content.logistics.factoryBoard.FactoryPanelConnection;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import mezz.jei.api.gui.handlers.IGhostIngredientHandler;
import mezz.jei.neoforge.JustEnoughItems;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.Tag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;

import org.junit.jupiter.api.Test;

class FactoryBoardTest {
    private final TestWorld world = new TestWorld();
    private FactoryBoardTabletScreen editor;

    // Screen is 640x360: grid tile (x, y) is at (320 + 16x + 8, 180 + 16y + 8); the config window's corner is (192, 65)
    private VirtualPanelData designTwoLinkedPanels() {
        // Both players hold a tablet: the screen opens from the client one, and the synced layout
        // is read from the server one.
        world.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CelReg.FACTORY_BOARD_TABLET.get()));
        world.mc.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CelReg.FACTORY_BOARD_TABLET.get()));
        world.mc.player.getInventory().setItem(9, new ItemStack(Items.IRON_INGOT, 16));
        CelReg.FACTORY_BOARD_TABLET.get().use(world.mc.level, world.mc.player, InteractionHand.MAIN_HAND);
        editor = assertInstanceOf(FactoryBoardTabletScreen.class, world.mc.screen);

        // Each pass drags from 20, 30 onto a grid tile. For example, 344, 204 is tile (1, 1)
        // because (344 - 328) / 16 = 1 and (204 - 188) / 16 = 1, and 392, 204 is tile (4, 1).
        for (int x : new int[] {344, 392}) {
            editor.mouseClicked(20, 30, 0);
            editor.mouseReleased(x, 204, 0);
        }
        // Right-clicking a panel opens a config screen in place of the editor, so the clicks that
        // follow go to world.mc.screen until onClose returns to the editor.
        editor.mouseClicked(344, 204, 1);
        world.mc.screen.mouseClicked(241, 219, 0);
        world.mc.screen.mouseClicked(346, 97, 0);
        world.mc.screen.mouseClicked(181, 84, 0);
        editor.mouseClicked(392, 204, 0);

        editor.mouseClicked(392, 204, 1);
        world.mc.screen.mouseClicked(241, 219, 0);
        world.mc.screen.mouseClicked(256, 79, 0);
        world.mc.screen.mouseScrolled(256, 79, 0, 1);
        ((EditBox) world.mc.screen.children().stream().filter(w -> w instanceof EditBox).findFirst().orElseThrow()).setValue("Factory");
        world.mc.screen.onClose();
        assertEquals(editor, world.mc.screen);
        // Index 1 is the panel on tile (4, 1), which was placed second.
        return editor.panels.get(1);
    }

    private List<VirtualPanelData> serverPanels() {
        CustomData data = world.player.getMainHandItem().getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        // Reads the list under VirtualPanels; a missing key gives an empty list, so an item
        // without data yields no panels.
        var list = data.copyTag().getList("VirtualPanels", Tag.TAG_COMPOUND);
        return java.util.stream.IntStream.range(0, list.size())
                .mapToObj(i -> VirtualPanelData.fromNBT(list.getCompound(i), world.level.registryAccess())).toList();
    }

    @Test
    void editorDesignIsStoredOnTheServerTabletAndSharedAsACode() {
        VirtualPanelData target = designTwoLinkedPanels();
        List<VirtualPanelData> stored = serverPanels();
        assertEquals(2, stored.size());
        // The first panel's only outgoing connection is the second panel, which holds two iron
        // ingots in grid cell 0 and the address Factory.
        assertEquals(List.of(target.id), stored.get(0).outgoingConnections);
        assertTrue(ItemStack.matches(new ItemStack(Items.IRON_INGOT, 2), stored.get(1).craftingGrid.get(0)));
        assertEquals("Factory", stored.get(1).address);
        world.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.STICK));
        // With a stick in the server player's hand, nothing readable is stored there.
        editor.syncToServer();
        assertTrue(serverPanels().isEmpty());

        // The button at 19, 59 copies the layout as a code. After the panels are cleared, the
        // button at 19, 84 imports it back with ids and order unchanged.
        editor.mouseClicked(19, 59, 0);
        assertEquals("Layout copied!", world.mc.player.lastMessage.getString());
        editor.panels = new java.util.ArrayList<>();
        editor.mouseClicked(19, 84, 0);
        assertEquals("Layout Imported!", world.mc.player.lastMessage.getString());
        assertEquals(List.of(stored.get(0).id, target.id), editor.panels.stream().map(p -> p.id).toList());

        // Importing text that is not a layout code leaves the two panels in place.
        world.mc.keyboardHandler.setClipboard("not a layout");
        editor.mouseClicked(19, 84, 0);
        assertEquals("Invalid Code!", world.mc.player.lastMessage.getString());
        assertEquals(2, editor.panels.size());
    }

    @Test
    @SuppressWarnings("unchecked")
    void compiledManagerWiresItsPanelsAndWorksWhileOneHasAnAddress() throws Exception {
        designTwoLinkedPanels();
        BlockPos pos = new BlockPos(5, 64, 0);
        FactoryBoardManagerBlockEntity manager = world.place(pos, CelReg.FACTORY_BOARD_MANAGER.get());
        world.useOn(pos, world.player.getMainHandItem());
        assertEquals("Blueprint successfully compiled to Manager!", world.lastMessage());

        FactoryBoardManagerBlockEntity loaded = new FactoryBoardManagerBlockEntity(pos, manager.getBlockState());
        loaded.loadWithComponents(manager.saveWithFullMetadata(world.level.registryAccess()), world.level.registryAccess());
        // virtualPanels is private, so it is read by reflection; the map is keyed by panel
        // position.
        Field field = FactoryBoardManagerBlockEntity.class.getDeclaredField("virtualPanels");
        field.setAccessible(true);
        for (FactoryBoardManagerBlockEntity be : List.of(manager, loaded)) {
            // Tile (4, 1) becomes BlockPos 4, 1, 0 and tile (1, 1) becomes 1, 1, 0. Both the live
            // manager and its reloaded copy must show that link with amount 2.
            FactoryPanelBehaviour targetPanel = ((Map<BlockPos, FactoryPanelBehaviour>) field.get(be)).get(new BlockPos(4, 1, 0));
            FactoryPanelConnection connection = targetPanel.targetedBy.values().iterator().next();
            assertEquals(new BlockPos(1, 1, 0), connection.from.pos());
            assertEquals(2, connection.amount);
        }

        world.tick(1);
        assertTrue(world.level.getBlockState(pos).getValue(FactoryBoardManagerBlock.WORKING));
    }

    @Test
    @SuppressWarnings("unchecked")
    void jeiOffersTheOutputSlotAndTheNineGridCellsAsGhostTargets() {
        VirtualPanelData panel = new VirtualPanelData(0, 0);
        CustomConfigScreen screen = new CustomConfigScreen(new FactoryBoardTabletScreen(ItemStack.EMPTY), panel);
        world.mc.setScreen(screen);
        IGhostIngredientHandler<CustomConfigScreen> handler = (IGhostIngredientHandler<CustomConfigScreen>) JustEnoughItems.GHOST_HANDLERS.get(CustomConfigScreen.class);
        List<IGhostIngredientHandler.Target<ItemStack>> targets = handler.getTargetsTyped(screen, () -> new ItemStack(Items.DIAMOND, 3), false);

        // There are ten targets: index 0 sets the filter item and index 9 sets the last grid cell,
        // and each keeps the count of 3.
        assertEquals(10, targets.size());
        targets.get(0).accept(new ItemStack(Items.DIAMOND, 3));
        targets.get(9).accept(new ItemStack(Items.DIAMOND, 3));
        assertEquals(3, panel.filterItem.getCount());
        assertEquals(3, panel.craftingGrid.get(8).getCount());
    }
}
