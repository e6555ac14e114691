/*
 * Holds one virtual panel's settings and moves them between NBT, the tablet item and shareable
 * text codes. fromNBT and toNBT map each field to a fixed tag key, and exportToString and
 * importFromString wrap a whole list of those tags under "Panels" as gzipped, Base64 text.
 */
package com.selremex.cel.items.tablet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public class VirtualPanelData {
    /**
     * Links between panels refer to this id, so it must survive saving and loading for
     * outgoingConnections to resolve.
     */
    public UUID id = UUID.randomUUID(); // Used for linking logic
    public int x, y;
    public ItemStack filterItem = ItemStack.EMPTY;
    public int stockLimit = 1;
    public int recipeOutput = 1;
    public String address = "";
    public List<UUID> outgoingConnections = new ArrayList<>();
    public boolean exactCrafting = false;
    /**
     * Always nine slots; fromNBT fills them in place rather than replacing the list.
     */
    public NonNullList<ItemStack> craftingGrid = NonNullList.withSize(9, ItemStack.EMPTY);
    public boolean isUpToItems = true;
    public int promiseExpiration = -1;

    public VirtualPanelData(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static VirtualPanelData fromNBT(CompoundTag tag, HolderLookup.Provider registries) {
        VirtualPanelData data = new VirtualPanelData(tag.getInt("x"), tag.getInt("y"));
        // Without a saved PanelId the panel keeps the random id from its field, so links that
        // pointed at it no longer resolve.
        if (tag.hasUUID("PanelId")) data.id = tag.getUUID("PanelId");
        // getInt gives 0 for a missing key, so an absent StockLimit or RecipeOutput loads as 0,
        // not the constructor default of 1.
        data.stockLimit = tag.getInt("StockLimit");
        data.recipeOutput = tag.getInt("RecipeOutput");
        data.address = tag.getString("Address");
        data.exactCrafting = tag.getBoolean("ExactCrafting");
        data.promiseExpiration = tag.contains("PromiseExp") ? tag.getInt("PromiseExp") : -1;

        if (tag.contains("FilterItem"))
            data.filterItem = ItemStack.parseOptional(registries, tag.getCompound("FilterItem"));

        if (tag.contains("Connections", Tag.TAG_LIST)) {
            ListTag list = tag.getList("Connections", Tag.TAG_STRING);
            for (int i = 0; i < list.size(); i++) {
                // A malformed UUID string throws here; importFromString turns that into a null
                // result.
                data.outgoingConnections.add(UUID.fromString(list.getString(i)));
            }
        }

        if (tag.contains("CraftingGrid", Tag.TAG_LIST)) {
            ListTag gridList = tag.getList("CraftingGrid", Tag.TAG_COMPOUND);
            for (int i = 0; i < 9; i++) {
                // Lists shorter than nine leave the remaining slots empty, and entries past the
                // ninth are ignored.
                if (i < gridList.size())
                    data.craftingGrid.set(i, ItemStack.parseOptional(registries, gridList.getCompound(i)));
            }
        }
        // UpToItems is read only when present, so older tags keep the default of true.
        if (tag.contains("UpToItems")) data.isUpToItems = tag.getBoolean("UpToItems");
        return data;
    }

    public CompoundTag toNBT(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        tag.putUUID("PanelId", id);
        tag.putInt("x", x);
        tag.putInt("y", y);
        tag.putInt("StockLimit", stockLimit);
        tag.putInt("RecipeOutput", recipeOutput);
        tag.putString("Address", address);
        tag.putBoolean("ExactCrafting", exactCrafting);
        tag.putInt("PromiseExp", promiseExpiration);

        // An empty filter item is left out, and fromNBT then keeps ItemStack.EMPTY.
        if (!filterItem.isEmpty())
            tag.put("FilterItem", filterItem.saveOptional(registries));

        // Save links
        ListTag connList = new ListTag();
        for (UUID conn : outgoingConnections) connList.add(StringTag.valueOf(conn.toString()));
        tag.put("Connections", connList);

        ListTag gridList = new ListTag();
        // All nine slots are written, empty ones included, so the grid keeps its slot positions
        // when read back.
        for (ItemStack stack : craftingGrid) gridList.add(stack.saveOptional(registries));
        tag.put("CraftingGrid", gridList);

        tag.putBoolean("UpToItems", isUpToItems);
        return tag;
    }

    public static String exportToString(List<VirtualPanelData> panels, HolderLookup.Provider registries) {
        try {
            CompoundTag root = new CompoundTag();
            ListTag list = new ListTag();
            for (VirtualPanelData p : panels) list.add(p.toNBT(registries));
            root.put("Panels", list);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try (GZIPOutputStream gzos = new GZIPOutputStream(baos)) {
                NbtIo.writeCompressed(root, gzos);
            }
            return Base64.getEncoder().encodeToString(baos.toByteArray());
        } catch (Exception e) { return "Error encoding layout"; }
    }

    public static List<VirtualPanelData> importFromString(String code, HolderLookup.Provider registries) {
        try {
            byte[] data = Base64.getDecoder().decode(code);
            try (GZIPInputStream gzis = new GZIPInputStream(new ByteArrayInputStream(data))) {
                CompoundTag root = NbtIo.readCompressed(gzis, NbtAccounter.unlimitedHeap());
                // A root without "Panels" gives an empty list, so such a code is accepted and
                // yields an empty layout instead of null.
                ListTag list = root.getList("Panels", Tag.TAG_COMPOUND);
                List<VirtualPanelData> panels = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) panels.add(fromNBT(list.getCompound(i), registries));
                return panels;
            }
        } catch (Exception e) { return null; }
    }
}
