/*
 * Edits a VirtualPanelData on top of the tablet screen: a 3x3 ingredient grid, a filter item with
 * its output count, promise expiration, stock limit and unit, and a package address. Clicking a
 * player inventory slot takes a one-count copy of that stack into heldItem without touching the
 * inventory. Left-clicking a grid or filter slot then places that copy, and right-clicking clears
 * the slot. Scrolling changes counts and limits. Every close writes the address back, syncs
 * through the parent and reopens the parent screen.
 */
package com.selremex.cel.items.tablet;

import com.simibubi.create.content.logistics.AddressEditBox;
import com.simibubi.create.content.trains.station.NoShadowFontWrapper;
import com.simibubi.create.foundation.gui.AllGuiTextures;
import com.simibubi.create.foundation.gui.AllIcons;
import com.simibubi.create.foundation.gui.widget.IconButton;

import net.createmod.catnip.gui.AbstractSimiScreen;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class CustomConfigScreen extends AbstractSimiScreen {

    /**
     * The parent is drawn behind this window, starts virtual connections, sends the edits to the
     * server and is reopened when this screen closes.
     */
    private final FactoryBoardTabletScreen parent;
    private final VirtualPanelData panelData;
    /**
     * Rebuilt on every init, so its text must be copied into panelData.address before each re-init
     * and on removal, or typed text is lost.
     */
    private AddressEditBox addressBox;

    public int getGuiLeft() {
        return guiLeft;
    }

    public int getGuiTop() {
        return guiTop;
    }

    public VirtualPanelData getPanelData() {
        return panelData;
    }

    public int getGuiWidth() {
        return this.windowWidth;
    }

    public int getGuiHeight() {
        return this.windowHeight;
    }

    /**
     * Holds a one-count copy of the last clicked inventory slot. It stays selected until another
     * slot is clicked and can be placed any number of times.
     */
    private ItemStack heldItem = ItemStack.EMPTY;

    private static final ResourceLocation MENU_TEXTURE = ResourceLocation.fromNamespaceAndPath("cel", "textures/gui/config_menu.png");

    public CustomConfigScreen(FactoryBoardTabletScreen parent, VirtualPanelData data) {
        super(Component.literal("Configure Panel"));
        this.parent = parent;
        this.panelData = data;
    }

    @Override
    protected void init() {
        setWindowSize(256, 230);
        // Clearing first lets the mode button re-run init without stacking duplicate widgets.
        clearWidgets();
        super.init();
        int x = guiLeft;
        int y = guiTop;

        // Side buttons sit 20 px left of the window's left edge.
        IconButton wireButton = new IconButton(x - 20, y + 10, AllIcons.I_ADD);
        wireButton.withCallback(() -> {
            parent.startVirtualConnection(panelData);
            // Closing runs removed(), which saves the address, syncs and schedules the parent
            // screen to reopen.
            this.onClose();
        });
        wireButton.setToolTip(Component.literal("Connect to another Panel"));
        addRenderableWidget(wireButton);

        IconButton modeButton = new IconButton(x - 20, y + 30, panelData.exactCrafting ? AllIcons.I_3x3 : AllIcons.I_MOVE_GAUGE);
        modeButton.withCallback(() -> {
            panelData.exactCrafting = !panelData.exactCrafting;

            // Entering exact mode cuts every grid stack to 1. Switching back does not restore the
            // old counts.
            if (panelData.exactCrafting) {
                for (ItemStack stack : panelData.craftingGrid) {
                    if (!stack.isEmpty()) {
                        stack.setCount(1);
                    }
                }
            }

            // Saved before init because init builds a new box filled from panelData.address.
            panelData.address = addressBox.getValue();
            // Re-running init refreshes the mode icon and tooltip, which are fixed when the button
            // is built.
            init();
        });

        modeButton.setToolTip(Component.literal(panelData.exactCrafting ? "Mode: Exact Crafting" : "Mode: Processing / Stock"));
        addRenderableWidget(modeButton);

        addressBox = new AddressEditBox(this, new NoShadowFontWrapper(font), x + 65, y + 90, 130, 10, false, "Package Address");
        addressBox.setValue(panelData.address);
        addressBox.setTextColor(0x333333);
        addRenderableWidget(addressBox);
    }

    @Override
    public void tick() {
        super.tick();
        // addressBox is null until init has run.
        if (addressBox != null) addressBox.tick();
    }

    @Override
    protected void renderWindow(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        graphics.pose().pushPose();
        // The z offset of -200 keeps the parent behind this screen. Mouse -1,-1 keeps the parent
        // from showing hover effects.
        graphics.pose().translate(0, 0, -200);
        parent.render(graphics, -1, -1, partialTicks);
        graphics.pose().popPose();

        // Dims everything behind the window with semi-transparent black.
        graphics.fill(0, 0, this.width, this.height, 0xAA000000);

        int x = guiLeft;
        int y = guiTop;

        graphics.blit(MENU_TEXTURE, x, y, 0, 0, 256, 128, 256, 128);

        int gridX = x + 63;
        int gridY = y + 13;
        for (int i = 0; i < 9; i++) {
            // Cell i is at column i%3 and row i/3, 18 px apart. For example, i=5 gives (gridX+36,
            // gridY+18).
            int cellX = gridX + (i % 3 * 18);
            int cellY = gridY + (i / 3 * 18);

            ItemStack gridItem = panelData.craftingGrid.get(i);
            if (!gridItem.isEmpty()) {
                graphics.renderItem(gridItem, cellX + 1, cellY + 1);

                // Counts are hidden in exact mode, where every stack is 1.
                if (!panelData.exactCrafting) {
                    graphics.renderItemDecorations(font, gridItem, cellX + 1, cellY + 1, String.valueOf(gridItem.getCount()));
                }
            }
        }

        int outX = x + 153;
        int outY = y + 31;
        if (!panelData.filterItem.isEmpty()){
            graphics.renderItem(panelData.filterItem, outX + 1, outY + 1);
            // The number shown is recipeOutput, not the filter stack's own count.
            graphics.renderItemDecorations(font, panelData.filterItem, outX + 1, outY + 1, String.valueOf(panelData.recipeOutput));
        }

        // -1 shows "0", 0 shows "30s", and any other value is read as minutes.
        String expText = switch (panelData.promiseExpiration) {
            case -1 -> "0";
            case 0 -> "30s";
            default -> panelData.promiseExpiration + "m";
        };
        graphics.drawString(font, expText, x + 104, y + 108, 0xFFFFFF, true);

        graphics.drawString(font, String.valueOf(panelData.stockLimit), x + 138, y + 108, 0xFFFFFF, true);

        String unitText = panelData.isUpToItems ? "Items" : "Stacks";
        graphics.drawString(font, unitText, x + 172, y + 108, 0xFFFFFF, true);

        AllGuiTextures.PLAYER_INVENTORY.render(graphics, x + 40, y + 135);
        // Item origin is y+45, so rows land at y+153 and the hotbar at y+211, over the inventory
        // texture drawn at y+135.
        renderInventoryItems(graphics, x + 40, y + 45);

        if (!heldItem.isEmpty()) {
            graphics.renderItem(this.heldItem, mouseX - 8, mouseY - 8);
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        int x = guiLeft;
        int y = guiTop;

        if (button == 0 && mouseX >= x + 100 && mouseX < x + 128 && mouseY >= y + 100 && mouseY < y + 116) {
            // Cycles to the next value in the list, wrapping around. For example, 5 (index 3)
            // becomes 10, and 30 wraps to -1. A value not in the list leaves the index at 0, so it
            // becomes 0.
            int[] times = {-1, 0, 1, 5, 10, 15, 30};
            int currentIdx = 0;
            for (int i=0; i<times.length; i++) if (times[i] == panelData.promiseExpiration) currentIdx = i;
            currentIdx = (currentIdx + 1) % times.length;
            panelData.promiseExpiration = times[currentIdx];
            playUIHitSound();
            return true;
        }

        // The stock unit text toggles between Items and Stacks.
        if (button == 0 && mouseX >= x + 168 && mouseX < x + 196 && mouseY >= y + 100 && mouseY < y + 116) {
            panelData.isUpToItems = !panelData.isUpToItems;
            playUIHitSound();
            return true;
        }

        int gridX = x + 63;
        int gridY = y + 13;
        for (int i = 0; i < 9; i++) {
            int cx = gridX + (i % 3 * 18);
            int cy = gridY + (i / 3 * 18);

            if (mouseX >= cx && mouseX < cx + 18 && mouseY >= cy && mouseY < cy + 18) {
                // Right click clears the slot; any other button places a copy of heldItem. An
                // empty heldItem therefore also empties the cell.
                if (button == 1) {
                    panelData.craftingGrid.set(i, ItemStack.EMPTY);
                } else {
                    ItemStack copy = heldItem.copy();
                    if (panelData.exactCrafting) copy.setCount(1);
                    panelData.craftingGrid.set(i, copy);
                }
                playUIHitSound();
                return true;
            }
        }

        int outX = x + 153;
        int outY = y + 31;
        if (mouseX >= outX && mouseX < outX + 18 && mouseY >= outY && mouseY < outY + 18) {
            if (button == 1) {
                panelData.filterItem = ItemStack.EMPTY;
            } else {
                // With nothing held, this sets the filter to empty.
                panelData.filterItem = heldItem.copy();
            }
            playUIHitSound();
            return true;
        }

        // Inventory clicks update heldItem but still fall through to super, so widgets also see
        // the click.
        handleInventoryClick(mouseX, mouseY);
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        int x = guiLeft;
        int y = guiTop;
        // One step per scroll notch in either direction, or 10 with Shift held. For example,
        // Shift-scrolling up from 995 clamps 1005 down to 999.
        float delta = (float) Math.signum(scrollY) * (hasShiftDown() ? 10 : 1);

        if (mouseX >= x + 134 && mouseX < x + 162 && mouseY >= y + 100 && mouseY < y + 116) {
            panelData.stockLimit = Mth.clamp(panelData.stockLimit + (int)delta, 1, 999);
            return true;
        }

        int outX = x + 153;
        int outY = y + 31;
        if (mouseX >= outX && mouseX < outX + 18 && mouseY >= outY && mouseY < outY + 18) {
            // recipeOutput stays within 1..64.
            panelData.recipeOutput = Mth.clamp(panelData.recipeOutput + (int)delta, 1, 64);
            return true;
        }

        // Grid counts can only be scrolled in processing mode. The step is always 1, ignoring
        // Shift. Scrolling over an empty cell is still consumed.
        if (!panelData.exactCrafting) {
            int gridX = x + 63;
            int gridY = y + 13;
            for (int i = 0; i < 9; i++) {
                int cx = gridX + (i % 3 * 18);
                int cy = gridY + (i / 3 * 18);
                if (mouseX >= cx && mouseX < cx + 18 && mouseY >= cy && mouseY < cy + 18) {
                    ItemStack stack = panelData.craftingGrid.get(i);
                    // Counts stay within 1..64.
                    if (!stack.isEmpty()) stack.setCount(Mth.clamp(stack.getCount() + (int)Math.signum(scrollY), 1, 64));
                    return true;
                }
            }
        }
        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    /**
     * Inventory slots 9..35 are the three main rows, drawn at y+108. Slots 0..8 are the hotbar,
     * drawn at y+166.
     */
    private void renderInventoryItems(GuiGraphics graphics, int x, int y) {
        Inventory inv = minecraft.player.getInventory();
        for (int i = 0; i < 27; i++) {
            graphics.renderItem(inv.getItem(i + 9), x + 8 + (i % 9 * 18), y + 108 + (i / 9 * 18));
        }
        for (int i = 0; i < 9; i++) {
            graphics.renderItem(inv.getItem(i), x + 8 + (i * 18), y + 166);
        }
    }

    private void handleInventoryClick(double mx, double my) {
        // Uses the same origin and offsets as renderInventoryItems, so hit boxes line up with the
        // drawn items.
        int x = guiLeft + 40;
        int y = guiTop + 45;
        Inventory inv = minecraft.player.getInventory();
        for (int i = 0; i < 27; i++) {
            if (mx >= x + 8 + (i % 9 * 18) && mx < x + 8 + 18 + (i % 9 * 18) && my >= y + 108 + (i/9 * 18) && my < y + 108 + 18 + (i/9 * 18)) {
                heldItem = inv.getItem(i + 9).copy();
                heldItem.setCount(1);
            }
        }
        for (int i = 0; i < 9; i++) {
            if (mx >= x + 8 + (i * 18) && mx < x + 8 + 18 + (i * 18) && my >= y + 166 && my < y + 166 + 18) {
                heldItem = inv.getItem(i).copy();
                heldItem.setCount(1);
            }
        }
    }

    private void playUIHitSound() {
        minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 1.0F));
    }

    @Override
    public void removed() {
        super.removed();
        // Runs on every close, including the connect button, so the address is always saved before
        // syncing.
        panelData.address = addressBox.getValue();
        parent.syncToServer();
        // tell defers the screen switch to the client's task queue, so it does not run inside the
        // screen change that triggered removed().
        minecraft.tell(() -> minecraft.setScreen(parent));
    }
}
