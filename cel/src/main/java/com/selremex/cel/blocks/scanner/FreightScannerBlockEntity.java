/*
 * A belt tunnel that, each time it flaps on the server, checks the belt segment directly below it
 * and records every stamped package on that segment. Ids are kept in first-seen order in a list
 * that is saved with the block. A separate map from id to the belt's transported entry lets
 * relabelPackage rewrite the address of a package that is still under the tunnel. The map is not
 * written to the saved tag, so after a reload the ids stay listed but can be relabelled only after
 * they are scanned again.
 */
package com.selremex.cel.blocks.scanner;

import com.selremex.cel.blocks.funnel.LogisticsFunnelBlockEntity;
import com.selremex.cel.reg.CelReg;
import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;
import com.simibubi.create.content.kinetics.belt.BeltHelper;
import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;
import com.simibubi.create.content.logistics.tunnel.BeltTunnelBlockEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class FreightScannerBlockEntity extends BeltTunnelBlockEntity {

    /**
     * Ids in first-seen order, without duplicates. The list is emptied only by
     * clearRecentlyScanned, and read replaces it.
     */
    private final List<String> recentlyScanned = new ArrayList<>();
    /**
     * Latest transported entry for each id; a later sighting of the same id replaces the earlier
     * one.
     */
    private final Map<String, TransportedItemStack> scannedPackages = new HashMap<>();
    public Object ccPeripheral;

    public FreightScannerBlockEntity(BlockPos pos, BlockState state) {
        super(CelReg.FREIGHT_SCANNER_BE.get(), pos, state);
    }

    /**
     * Create's belt flaps the tunnel as an item enters: read the stamped packages in the belt segment beneath.
     */
    @Override
    public void flap(Direction side, boolean inward) {
        super.flap(side, inward);
        // Scanning happens only on the server, after the parent flap logic.
        if (level == null || level.isClientSide) return;
        // worldPosition.below() is the belt segment this tunnel sits on.
        BeltBlockEntity belt = BeltHelper.getSegmentBE(level, worldPosition.below());
        if (belt == null || belt.getInventory() == null) return;

        for (TransportedItemStack transported : belt.getInventory().getTransportedItems()) {
            // beltPosition is cut down to a whole segment; for example, 3.7 counts as segment 3.
            // Only items on this tunnel's segment are scanned.
            if ((int) transported.beltPosition != belt.index) continue;
            String id = LogisticsFunnelBlockEntity.getTrackingId(transported.stack);
            if (id.isEmpty()) continue;
            // The map is refreshed even for known ids, so relabelling acts on the current
            // transported entry.
            scannedPackages.put(id, transported);
            // setChanged is called only when a new id is added, because only the list is saved.
            if (!recentlyScanned.contains(id)) {
                recentlyScanned.add(id);
                setChanged();
            }
        }
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<String> getRecentlyScanned() { return recentlyScanned; }

    public boolean relabelPackage(String trackingId, String newName) {
        // An id that was never scanned, or was scanned before the last clear or reload, has no
        // entry and returns false here.
        TransportedItemStack transported = scannedPackages.get(trackingId);
        if (level == null || transported == null) return false;
        // Only a package still on the belt segment beneath can be relabelled
        BeltBlockEntity belt = BeltHelper.getSegmentBE(level, worldPosition.below());
        // The entry must still be in the belt's list and on the segment under the tunnel; a
        // package that has moved on returns false.
        if (belt == null || belt.getInventory() == null || !belt.getInventory().getTransportedItems().contains(transported)
                || (int) transported.beltPosition != belt.index) return false;

        // The address is changed by round-tripping the stack through saved NBT: the
        // create:package_address component is overwritten with the new name and the stack is
        // parsed back.
        Tag saved = transported.stack.saveOptional(level.registryAccess());
        if (!(saved instanceof CompoundTag root)) return false;
        CompoundTag components = root.getCompound("components");
        components.putString("create:package_address", newName);
        // getCompound gives a new empty tag when the key is missing, so the tag is put back to
        // make sure the edit reaches root.
        root.put("components", components);
        ItemStack relabeled = ItemStack.parseOptional(level.registryAccess(), root);
        // If parsing gives an empty stack, the belt keeps its old stack and the call returns
        // false.
        if (relabeled.isEmpty()) return false;

        // Swapping the stack on the existing transported entry keeps the package in its place on
        // the belt.
        transported.stack = relabeled;
        return true;
    }

    public void clearRecentlyScanned() {
        recentlyScanned.clear();
        scannedPackages.clear();
        // Clearing the map as well means earlier ids can no longer be relabelled.
        setChanged();
    }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        ListTag ids = new ListTag();
        // Only the ids are saved, as a list of strings.
        for (String id : recentlyScanned) ids.add(StringTag.valueOf(id));
        tag.put("RecentlyScanned", ids);
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        // Cleared first so loading replaces the list instead of appending to it.
        recentlyScanned.clear();
        ListTag ids = tag.getList("RecentlyScanned", Tag.TAG_STRING);
        for (int i = 0; i < ids.size(); i++) recentlyScanned.add(ids.getString(i));
    }
}
