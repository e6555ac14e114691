/*
 * Shows an editable board of virtual panels stored on a tablet item, drawn in a pannable, zoomable
 * grid where each panel sits on a 16-unit cell. The panel list is loaded from the item's custom
 * data when the screen is built, changed by mouse input, and sent to the server whole by
 * syncToServer after moves, deletions, links, imports and on close. Mouse handlers share state: a
 * sidebar drag, a panel drag or a pending link source decides what the next click, drag or release
 * does. Layouts can also be copied to and pasted from the clipboard as text codes.
 */
package com.selremex.cel.items.tablet;

import com.mojang.math.Axis;
import com.selremex.cel.network.SyncTabletDataPacket;
import com.simibubi.create.foundation.gui.AllIcons;
import com.simibubi.create.foundation.gui.widget.IconButton;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.createmod.catnip.gui.AbstractSimiScreen;
import net.createmod.catnip.gui.ScreenOpener;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Screen coordinates map to grid space as (screen - (half screen size + offset)) / zoom, and a
 * cell index is that value divided by 16 and floored; renderGrid, getPanelAtMouse and
 * mouseReleased all rely on this same mapping.
 */
public class FactoryBoardTabletScreen extends AbstractSimiScreen {
    private final ItemStack tablet;
    private float zoom = 1.0f;
    private float offsetX = 0, offsetY = 0;
    public List<VirtualPanelData> panels = new ArrayList<>();
    private boolean isDraggingFromSidebar = false;
    private VirtualPanelData draggingPanel = null;
    /**
     * Non-null while a link is being made; the next left click either adds a link from this panel
     * or cancels.
     */
    private VirtualPanelData connectingSource = null;

    private static final ResourceLocation BG_TEXTURE = ResourceLocation.fromNamespaceAndPath("cel", "textures/gui/tablet_bg.png");
    private static final ResourceLocation NODE_TEXTURE = ResourceLocation.fromNamespaceAndPath("cel", "textures/gui/tablet_node.png");
    private static final ResourceLocation SIDEBAR_TEXTURE = ResourceLocation.fromNamespaceAndPath("cel", "textures/gui/sidebar.png");

    public FactoryBoardTabletScreen(ItemStack tablet) {
        super(Component.literal("Factory Board Tablet"));
        this.tablet = tablet;
        CustomData data = tablet.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        // The tag is a copy, so reading it never changes the item, and a tablet without custom
        // data yields an empty tag and an empty board.
        CompoundTag tag = data.copyTag();
        if (tag.contains("VirtualPanels", Tag.TAG_LIST)) {
            ListTag list = tag.getList("VirtualPanels", Tag.TAG_COMPOUND);
            for (int i = 0; i < list.size(); i++) {
                // Needs a loaded client level, since item stacks inside each panel are parsed
                // against its registries.
                panels.add(VirtualPanelData.fromNBT(list.getCompound(i), Minecraft.getInstance().level.registryAccess()));
            }
        }
    }

    @Override
    protected void init() {
        // Clearing first lets the import callback call init again without leaving the old buttons
        // in place.
        clearWidgets();
        super.init();

        // Export Button: Saves current layout to System Clipboard
        IconButton exportBtn = new IconButton(10, 50, AllIcons.I_CONFIG_SAVE);
        exportBtn.withCallback(() -> {
            String code = VirtualPanelData.exportToString(panels, Minecraft.getInstance().level.registryAccess());
            Minecraft.getInstance().keyboardHandler.setClipboard(code);
            Minecraft.getInstance().player.displayClientMessage(Component.literal("Layout copied!").withStyle(ChatFormatting.GOLD), true);
        });
        exportBtn.setToolTip(Component.literal("Copy Layout Code"));
        this.addRenderableWidget(exportBtn);

        // Import Button: Loads layout from System Clipboard
        IconButton importBtn = new IconButton(10, 75, AllIcons.I_CONFIG_OPEN);
        importBtn.withCallback(() -> {
            String code = Minecraft.getInstance().keyboardHandler.getClipboard();
            List<VirtualPanelData> imported = VirtualPanelData.importFromString(code, Minecraft.getInstance().level.registryAccess());
            if (imported != null) {
                // The imported list replaces the current one outright, is pushed to the server,
                // and init rebuilds the widgets.
                this.panels = imported;
                syncToServer();
                this.init();
                Minecraft.getInstance().player.displayClientMessage(Component.literal("Layout Imported!").withStyle(ChatFormatting.GREEN), true);
            } else {
                Minecraft.getInstance().player.displayClientMessage(Component.literal("Invalid Code!").withStyle(ChatFormatting.RED), true);
            }
        });
        importBtn.setToolTip(Component.literal("Paste Layout Code"));
        this.addRenderableWidget(importBtn);
    }

    @Override
    protected void renderWindow(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        renderGrid(graphics, mouseX, mouseY, partialTicks);

        // Repeats the 64x256 sidebar strip downward until it covers the full screen height.
        for (int y = 0; y < height; y += 256) {
            graphics.blit(SIDEBAR_TEXTURE, 0, y, 0, 0, 64, 256, 64, 256);
        }
        // The node icon in the sidebar is the source that mouseClicked detects with its hit box at
        // x below 50 and y between 20 and 40.
        graphics.blit(NODE_TEXTURE, 13, 20, 0, 0, 24, 24, 24, 24);
        if (isDraggingFromSidebar || draggingPanel != null) {
            graphics.blit(NODE_TEXTURE, mouseX - 12, mouseY - 12, 0, 0, 24, 24, 24, 24);
        }
    }

    /**
     * Draws in grid space: the background, then a line for every link, then the preview line for a
     * pending link, then the nodes, so nodes cover the line ends.
     */
    private void renderGrid(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        graphics.pose().pushPose();
        graphics.pose().translate(width / 2.0f + offsetX, height / 2.0f + offsetY, 0);
        graphics.pose().scale(zoom, zoom, 1.0f);

        // Calculate absolute world boundaries based on current pan/zoom
        // This ensures we cover the entire screen no matter how far we've dragged.
        float minX = -(width / 2.0f + offsetX) / zoom;
        float minY = -(height / 2.0f + offsetY) / zoom;
        // Example: width 400, offsetX 0, zoom 2 gives minX -100 and maxX 100, the visible
        // grid-space span.
        float maxX = minX + (width / zoom);
        float maxY = minY + (height / zoom);

        // Infinite background loop
        // Start background at the last 256x256 block before minX
        int startbgX = (int) Math.floor(minX / 256.0f) * 256;
        // Snapping to multiples of 256 keeps the tiles aligned to fixed grid positions; minX -300
        // gives floor(-1.17) = -2, so tiles start at -512, and the inclusive loop runs through
        // endbgX.
        int startbgY = (int) Math.floor(minY / 256.0f) * 256;
        int endbgX = (int) Math.ceil(maxX / 256.0f) * 256;
        int endbgY = (int) Math.ceil(maxY / 256.0f) * 256;

        for (int i = startbgX; i <= endbgX; i += 256) {
            for (int j = startbgY; j <= endbgY; j += 256) {
                graphics.blit(BG_TEXTURE, i, j, 0, 0, 256, 256, 256, 256);
            }
        }

        for (VirtualPanelData sourcePanel : panels) {
            // Each link is anchored at x * 16 + 4 on both ends, in unscaled grid units.
            float startX = sourcePanel.x * 16 + 4;
            float startY = sourcePanel.y * 16 + 4;

            for (UUID targetId : sourcePanel.outgoingConnections) {
                // Links whose target id is no longer in the list are skipped instead of drawn.
                VirtualPanelData targetPanel = getPanelById(targetId);
                if (targetPanel != null) {
                    float endX = targetPanel.x * 16 + 4;
                    float endY = targetPanel.y * 16 + 4;
                    float dx = endX - startX;
                    float dy = endY - startY;
                    float length = (float) Math.sqrt(dx * dx + dy * dy);

                    // A zero-length link, from two panels on the same cell, is not drawn, which
                    // keeps atan2 and the rotation out of that case.
                    if (length > 0) {
                        float angle = (float) Math.atan2(dy, dx);
                        graphics.pose().pushPose();
                        graphics.pose().translate(startX, startY, 0);
                        // After rotating, the link runs along the positive x axis from 0 to
                        // length, so every fill below only needs a one-dimensional range.
                        graphics.pose().mulPose(Axis.ZP.rotation(angle));

                        // Draw the static base line (Darker or more transparent)
                        graphics.fill(0, -2, (int) length, 2, 0x6000B4FF);

                        // --- PULSE LOGIC ---
                        float pulseLength = 8.0f;   // Size of the bright segment
                        float pulseGap = 12.0f;     // Space between segments
                        float totalSegment = pulseLength + pulseGap;

                        float time = (Minecraft.getInstance().level.getGameTime() + partialTicks) * 2.5f;
                        // Segments repeat every 20 units and the phase moves 2.5 units per tick,
                        // so the pattern appears to flow from source to target.
                        float offset = time % totalSegment;

                        // Draw multiple overlapping segments
                        for (float d = offset - totalSegment; d < length; d += totalSegment) {
                            float segStart = Math.max(0, d);
                            float segEnd = Math.min(length, d + pulseLength);

                            if (segStart >= length) break; // Optimization
                            if (segEnd <= 0) continue;

                            // 0xFF55FFFF is a bright aqua for the movement
                            graphics.fill((int)segStart, -2, (int)segEnd, 2, 0xFF55FFFF);
                        }

                        graphics.pose().popPose();
                    }
                }
            }
        }

        if (connectingSource != null) {
            // Calculate Mouse in Grid Space
            float gridMouseX = (mouseX - (width / 2.0f + offsetX)) / zoom;
            float gridMouseY = (mouseY - (height / 2.0f + offsetY)) / zoom;

            float startX = connectingSource.x * 16 + 4;
            float startY = connectingSource.y * 16 + 4;

            float dx = gridMouseX - startX;
            float dy = gridMouseY - startY;
            float length = (float) Math.sqrt(dx * dx + dy * dy);

            if (length > 0) {
                float angle = (float) Math.atan2(dy, dx);
                graphics.pose().pushPose();
                graphics.pose().translate(startX, startY, 0);
                graphics.pose().mulPose(Axis.ZP.rotation(angle));

                // Draw with a "pulsing" alpha to make it feel interactive
                int pulseAlpha = 150 + (int)(Math.sin((Minecraft.getInstance().level.getGameTime() + partialTicks) * 0.5) * 50);
                int color = (pulseAlpha << 24) | 0xFFFFC8; // Soft Gold/White

                graphics.fill(0, -2, (int) length, 2, color);
                graphics.pose().popPose();
            }
        }

        for (VirtualPanelData panel : panels) {
            // The dragged panel is skipped here because renderWindow draws its icon at the cursor
            // instead.
            if (panel == draggingPanel) continue;
            // The 24-unit node starts 4 units before the cell, and the 16-pixel item icon is drawn
            // 4 units in, at the cell origin.
            int drawX = (panel.x * 16) - 4;
            int drawY = (panel.y * 16) - 4;
            graphics.blit(NODE_TEXTURE, drawX, drawY, 0, 0, 24, 24, 24, 24);
            if (!panel.filterItem.isEmpty()) {
                graphics.renderItem(panel.filterItem, drawX + 4, drawY + 4);
            }
        }
        graphics.pose().popPose();
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        float zoomSpeed = 0.1f;
        // Only the direction of the scroll counts, so each notch changes zoom by 0.1; at 3.0 a
        // further upward scroll is clamped back to 3.0.
        float newZoom = zoom + (float) Math.signum(scrollY) * zoomSpeed;
        this.zoom = Mth.clamp(newZoom, 0.25f, 3.0f);
        return true;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (button == 0) {
            // The sidebar check comes first, so clicks on the sidebar icon never pick a panel
            // behind it.
            if (mouseX < 50 && mouseY > 20 && mouseY < 40) {
                isDraggingFromSidebar = true;
                return true;
            }

            VirtualPanelData clicked = getPanelAtMouse(mouseX, mouseY);

            // While a link is pending, any left click ends link mode; a link is added only to a
            // different panel, and never twice to the same target.
            if (connectingSource != null) {
                if (clicked != null && clicked != connectingSource) {
                    if (!connectingSource.outgoingConnections.contains(clicked.id)) {
                        connectingSource.outgoingConnections.add(clicked.id);
                        syncToServer();
                    }
                }
                connectingSource = null;
                return true;
            }

            // With no link pending, a left click on a panel starts dragging it; an empty spot
            // falls through so a drag can pan the view.
            if (clicked != null) {
                draggingPanel = clicked;
                return true;
            }
        } else if (button == 1) {
            VirtualPanelData clicked = getPanelAtMouse(mouseX, mouseY);
            if (clicked != null) {
                // Right click opens the panel's settings screen with this screen as its parent.
                ScreenOpener.open(new CustomConfigScreen(this, clicked));
                return true;
            }
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // Panning happens only when neither a sidebar drag nor a panel drag is active.
        if (button == 0 && !isDraggingFromSidebar && draggingPanel == null) {
            this.offsetX += (float)dragX;
            this.offsetY += (float)dragY;
            return true;
        }
        return super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        if (button == 0) {
            // We use floor() to ensure the click maps to the CORRECT absolute grid tile
            // regardless of how far the panning/zooming has moved the view.
            int gridX = (int) Math.floor((mouseX - (width / 2.0f + offsetX)) / (16.0f * zoom));
            // Example: width 400, offsetX 0, zoom 2, mouseX 190 gives -10 / 32 = -0.31, which
            // floor maps to cell -1, not 0.
            int gridY = (int) Math.floor((mouseY - (height / 2.0f + offsetY)) / (16.0f * zoom));

            if (isDraggingFromSidebar) {
                // Dropping over the sidebar cancels the new panel; a drop elsewhere adds it
                // without a sync here, so it reaches the server on the next syncToServer call,
                // such as on close.
                if (mouseX > 50) {
                    // The panel position is snapped to the grid TILE, not the mouse pixel.
                    panels.add(new VirtualPanelData(gridX, gridY));
                }
                isDraggingFromSidebar = false;
                return true;
            }

            if (draggingPanel != null) {
                // Dropping a dragged panel onto the sidebar deletes it, and its id is removed from
                // every other panel's links; this must run before draggingPanel is cleared because
                // the lambda reads it.
                if (mouseX < 50) {
                    panels.remove(draggingPanel);
                    // Clean up links if panel is deleted
                    panels.forEach(p -> p.outgoingConnections.remove(draggingPanel.id));
                } else {
                    // Move the panel to the specific tile coordinate
                    draggingPanel.x = gridX;
                    draggingPanel.y = gridY;
                }
                draggingPanel = null;
                syncToServer();
                return true;
            }
        }
        return super.mouseReleased(mouseX, mouseY, button);
    }

    /**
     * Arms link mode; mouseClicked completes or cancels it on the next left click.
     */
    public void startVirtualConnection(VirtualPanelData sourcePanel) {
        this.connectingSource = sourcePanel;
    }

    /**
     * Linear search by id, returning null when no panel has it.
     */
    private VirtualPanelData getPanelById(UUID id) {
        return panels.stream().filter(p -> p.id.equals(id)).findFirst().orElse(null);
    }

    private VirtualPanelData getPanelAtMouse(double mx, double my) {
        // Use the grid-space offset and zoom for accurate detection
        int gridX = (int) Math.floor((mx - (width / 2.0f + offsetX)) / (16.0f * zoom));
        int gridY = (int) Math.floor((my - (height / 2.0f + offsetY)) / (16.0f * zoom));
        return panels.stream().filter(p -> p.x == gridX && p.y == gridY).findFirst().orElse(null);
    }

    @Override
    public void onClose() {
        syncToServer();
        super.onClose();
    }

    public void syncToServer() {
        PacketDistributor.sendToServer(new SyncTabletDataPacket(this.panels));
    }
}
