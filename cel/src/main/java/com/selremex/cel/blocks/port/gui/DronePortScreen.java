/*
 * Draws the drone port's container screen on the dispenser background and adds two buttons left of
 * the panel that send DronePortActionPacket requests to the server. The first button always sends
 * action 0. The second button's label and action depend on the mode when the widgets were built,
 * so containerTick rebuilds them once the synced mode changes. The labels show the client copy of
 * the mode and, in PLAYER mode, the linked player's name.
 */
package com.selremex.cel.blocks.port.gui;

import com.selremex.cel.blocks.port.DronePortBlockEntity;
import com.selremex.cel.network.CELPackets;
import com.selremex.cel.network.DronePortActionPacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class DronePortScreen extends AbstractContainerScreen<DronePortMenu> {

    private static final ResourceLocation TEXTURE = ResourceLocation.withDefaultNamespace("textures/gui/container/dispenser.png");
    private DronePortBlockEntity.PortMode shownMode;

    public DronePortScreen(DronePortMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // These sizes match the texture region blitted in renderBg and are used to centre the
        // panel.
        this.imageHeight = 166;
        this.imageWidth = 176;
    }

    @Override
    protected void init() {
        super.init();
        // Both buttons sit 80 pixels left of the panel's left edge, are 75 wide, and are placed 16
        // and 40 pixels below its top.
        int startX = (this.width - this.imageWidth) / 2;
        int startY = (this.height - this.imageHeight) / 2;

        addRenderableWidget(Button.builder(Component.literal("Toggle Mode"), button -> {
            CELPackets.sendToServer(new DronePortActionPacket(menu.blockEntity.getBlockPos(), 0));
        }).bounds(startX - 80, startY + 16, 75, 20).build());

        DronePortBlockEntity.PortMode mode = menu.blockEntity.currentMode;
        // Remembered so containerTick can tell when the synced mode differs from the one these
        // buttons were built for.
        shownMode = mode;
        String btnText = (mode == DronePortBlockEntity.PortMode.PLAYER) ? "Link Me" : "Get Remote";
        // PLAYER mode sends action 2 and every other mode sends action 1; the lambda captures this
        // value, which is why the widgets are rebuilt when the mode changes.
        int action = (mode == DronePortBlockEntity.PortMode.PLAYER) ? 2 : 1;

        addRenderableWidget(Button.builder(Component.literal(btnText), button -> {
            CELPackets.sendToServer(new DronePortActionPacket(menu.blockEntity.getBlockPos(), action));
        }).bounds(startX - 80, startY + 40, 75, 20).build());
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.renderBackground(graphics, mouseX, mouseY, partialTick);
        super.render(graphics, mouseX, mouseY, partialTick);
        this.renderTooltip(graphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;
        graphics.blit(TEXTURE, x, y, 0, 0, imageWidth, imageHeight);
    }

    @Override
    protected void containerTick() {
        super.containerTick();
        // The second button follows the mode the server sends back
        if (menu.blockEntity.currentMode != shownMode) rebuildWidgets();
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        super.renderLabels(graphics, mouseX, mouseY);

        String modeText = "Mode: " + menu.blockEntity.currentMode.name();
        // Label coordinates are relative to the panel, and the text is right-aligned 8 pixels from
        // its right edge.
        graphics.drawString(this.font, modeText, this.imageWidth - this.font.width(modeText) - 8, 6, 4210752, false);

        if (menu.blockEntity.currentMode == DronePortBlockEntity.PortMode.PLAYER) {
            // Drawn only in PLAYER mode, one line under the mode text; the name reads "None" until
            // a name is stored.
            String linkText = "Linked: " + menu.blockEntity.boundPlayerName;
            graphics.drawString(this.font, linkText, this.imageWidth - this.font.width(linkText) - 8, 16, 0x00AA00, false);
        }
    }
}
