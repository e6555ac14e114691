/*
 * Gives each package item this Create funnel passes a short random tracking id, stored in the
 * item's custom data, unless the item already has one; this only happens on the server. After
 * stamping a package, it keeps that id and a count of the package's contents by item id. It reads
 * the contents from the stack's saved form. Both values are written into the block entity's saved
 * tag, so they survive reloading. getTrackingId is the shared reader that the freight scanner also
 * uses, and it yields an empty string for an unstamped stack.
 */
package com.selremex.cel.blocks.funnel;

import com.selremex.cel.reg.CelReg;
import com.simibubi.create.content.logistics.funnel.FunnelBlockEntity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.state.BlockState;

public class LogisticsFunnelBlockEntity extends FunnelBlockEntity {
    /**
     * Key under which the id is stored inside the stack's custom data tag.
     */
    public static final String TRACKING_ID = "TrackingId";

    /**
     * Empty until the first package is stamped, then it holds only the most recent id.
     */
    private String lastStampedId = "";
    /**
     * Item id to total count for the last stamped package. Insertion order keeps items in the
     * order they appear in the package, and each stamp replaces the whole map.
     */
    private final Map<String, Integer> lastStampedContents = new LinkedHashMap<>();
    public Object ccPeripheral;

    public LogisticsFunnelBlockEntity(BlockPos pos, BlockState state) {
        super(CelReg.LOGISTICS_FUNNEL_BE.get(), pos, state);
    }

    public static String getTrackingId(ItemStack stack) {
        // Reads from a copy of the custom data tag. A stack with no custom data, or without the
        // key, gives an empty string, which callers treat as not stamped.
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString(TRACKING_ID);
    }

    /**
     * Stamps every Create package passing through with a tracking id.
     */
    @Override
    public void onTransfer(ItemStack stack) {
        super.onTransfer(stack);
        // The parent transfer still runs on both sides, but stamping is skipped on the client, so
        // only the server creates ids.
        if (level == null || level.isClientSide) return;
        // A package is recognised by its registry path containing "package", so any item whose
        // path includes that word is stamped.
        if (!BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath().contains("package")) return;
        // An already stamped package keeps its id, so one package passing several funnels is
        // tracked under a single id.
        if (!getTrackingId(stack).isEmpty()) return;

        // The id is the first eight characters of a random UUID string, which are eight hex digits
        // before the first dash.
        String id = UUID.randomUUID().toString().substring(0, 8);
        CustomData.update(DataComponents.CUSTOM_DATA, stack, t -> t.putString(TRACKING_ID, id));

        lastStampedId = id;
        lastStampedContents.clear();
        // The contents are read from the saved NBT under the create:package_contents component,
        // and each entry's item tag is parsed back into a stack so empty entries can be skipped.
        Tag saved = stack.saveOptional(level.registryAccess());
        if (saved instanceof CompoundTag root) {
            ListTag entries = root.getCompound("components").getList("create:package_contents", Tag.TAG_COMPOUND);
            for (int i = 0; i < entries.size(); i++) {
                ItemStack content = ItemStack.parseOptional(level.registryAccess(), entries.getCompound(i).getCompound("item"));
                if (!content.isEmpty()) {
                    // Entries of the same item are summed; for example, entries of 32 and 16
                    // cobblestone become one entry of 48.
                    lastStampedContents.merge(BuiltInRegistries.ITEM.getKey(content.getItem()).toString(), content.getCount(), Integer::sum);
                }
            }
        }
        // Marks the block entity dirty so the new id and contents are saved.
        setChanged();
    }

    public String getLastStampedId() { return lastStampedId; }

    /**
     * Returns the live map rather than a copy, so changes made by a caller change this record.
     */
    public Map<String, Integer> getLastStampedContents() { return lastStampedContents; }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        tag.putString("LastStampedId", lastStampedId);
        CompoundTag contents = new CompoundTag();
        // Each item id becomes a key in a nested compound, with its count stored as an int.
        lastStampedContents.forEach(contents::putInt);
        tag.put("LastStampedContents", contents);
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        lastStampedId = tag.getString("LastStampedId");
        // The map is cleared first so loading never mixes in old entries. A missing tag reads as
        // an empty id and an empty map.
        lastStampedContents.clear();
        CompoundTag contents = tag.getCompound("LastStampedContents");
        for (String key : contents.getAllKeys()) lastStampedContents.put(key, contents.getInt(key));
    }
}
