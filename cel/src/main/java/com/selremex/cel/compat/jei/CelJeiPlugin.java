/*
 * Registers a JEI plugin for the tablet's CustomConfigScreen. A screen handler reports the
 * screen's GUI rectangle to JEI. A ghost ingredient handler lets players drag item stacks from JEI
 * onto the screen's output filter slot or onto its 3x3 crafting grid. A drop writes a copy of the
 * dragged stack into the screen's panel data, and completing the drag does nothing more.
 */
package com.selremex.cel.compat.jei;

import com.mojang.logging.LogUtils;
import com.selremex.cel.items.tablet.CustomConfigScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.handlers.IGhostIngredientHandler;
import mezz.jei.api.gui.handlers.IGuiProperties;
import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.api.registration.IGuiHandlerRegistration;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;

@JeiPlugin
public class CelJeiPlugin implements IModPlugin {
    
    private static final Logger LOGGER = LogUtils.getLogger();

    @Override
    public ResourceLocation getPluginUid() {
        return ResourceLocation.fromNamespaceAndPath("cel", "jei_plugin");
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        registration.addGuiScreenHandler(CustomConfigScreen.class, screen -> {
            // Returns null while the screen or its GUI still has zero width, so JEI gets no
            // properties before the screen is laid out.
            if (screen.width == 0 || screen.getGuiWidth() == 0) return null;
            return new IGuiProperties() {
                @Override public Class<? extends Screen> screenClass() { return CustomConfigScreen.class; }
                // These getters ask the screen each time they are called, so later moves or
                // resizes are picked up.
                @Override public int guiLeft() { return screen.getGuiLeft(); }
                @Override public int guiTop() { return screen.getGuiTop(); }
                @Override public int guiXSize() { return screen.getGuiWidth(); }
                @Override public int guiYSize() { return screen.getGuiHeight(); }
                @Override public int screenWidth() { return screen.width; }
                @Override public int screenHeight() { return screen.height; }
            };
        });

        registration.addGhostIngredientHandler(CustomConfigScreen.class, new IGhostIngredientHandler<CustomConfigScreen>() {
            @Override
            public <I> List<Target<I>> getTargetsTyped(CustomConfigScreen screen, ITypedIngredient<I> typedIngredient, boolean doStart) {
                List<Target<I>> targets = new ArrayList<>();
                // Only item stacks get drop targets. Any other ingredient type gets an empty list,
                // so JEI shows no drop zones.
                if (typedIngredient.getIngredient() instanceof ItemStack) {
                    // 1. Output Filter Slot (at x=153, y=31)
                    int outX = screen.getGuiLeft() + 153;
                    int outY = screen.getGuiTop() + 31;
                    targets.add(createTarget(outX, outY, 18, 18, s -> {
                        // The filter stores a copy of the dragged stack, with its count kept as
                        // dragged.
                        screen.getPanelData().filterItem = s.copy();
                    }));
                    
                    // 2. Crafting Grid Slots (at x=63, y=13, 3x3)
                    int gridX = screen.getGuiLeft() + 63;
                    int gridY = screen.getGuiTop() + 13;
                    for (int i = 0; i < 9; i++) {
                        // i changes each loop, so it is copied into a final local that each cell's
                        // lambda can capture.
                        int index = i;
                        // Cells fill row by row, 18 pixels apart. For index 4, column 4%3=1 and
                        // row 4/3=1, so that cell starts at gridX+18, gridY+18.
                        int cellX = gridX + (i % 3) * 18;
                        int cellY = gridY + (i / 3) * 18;
                        targets.add(createTarget(cellX, cellY, 18, 18, s -> {
                            ItemStack copy = s.copy();
                            // In exact crafting mode the stored count is forced to 1; otherwise
                            // the dragged count is kept.
                            if (screen.getPanelData().exactCrafting) {
                                copy.setCount(1);
                            }
                            screen.getPanelData().craftingGrid.set(index, copy);
                        }));
                    }
                }
                return targets;
            }

            @Override
            public void onComplete() {}

            // Builds a drop zone for the given rectangle in screen coordinates. accept forwards
            // the ingredient only when it is an ItemStack and ignores any other type.
            private <I> Target<I> createTarget(int x, int y, int width, int height, Consumer<ItemStack> consumer) {
                return new Target<I>() {
                    @Override
                    public Rect2i getArea() { return new Rect2i(x, y, width, height); }
                    @Override
                    public void accept(I ingredient) {
                        if (ingredient instanceof ItemStack s) {
                            consumer.accept(s);
                        }
                    }
                };
            }
        });
    }
}
