// Plain stand-in for Create 6.
package com.simibubi.create.content.logistics.factoryBoard;

import com.simibubi.create.foundation.blockEntity.behaviour.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

// Stand-in: settings only; ticking requests and promises nothing.
public class FactoryPanelBehaviour extends BlockEntityBehaviour {
    public String recipeAddress = "";
    public int recipeOutput = 1;
    public int count;
    public boolean upTo = true;
    public int promiseClearingInterval = -1;
    public List<ItemStack> activeCraftingArrangement = List.of();
    public Map<FactoryPanelPosition, FactoryPanelConnection> targetedBy = new HashMap<>();
    public Set<FactoryPanelPosition> targeting = new HashSet<>();
    public UUID network;
    public boolean active;
    private ItemStack filter = ItemStack.EMPTY;

    /**
     * The slot is ignored here. Create's behaviour records which slot of the panel it sits in.
     */
    public FactoryPanelBehaviour(FactoryPanelBlockEntity be, FactoryPanelBlock.PanelSlot slot) {
        super(be);
    }

    public boolean setFilter(ItemStack stack) {
        filter = stack.copy();
        return true;
    }

    public void setNetwork(UUID network) {
        this.network = network;
    }

    public void enable() {
        active = true;
    }

    @Override
    public void write(CompoundTag nbt, HolderLookup.Provider registries, boolean clientPacket) {
        nbt.put("Filter", filter.saveOptional(registries));
        nbt.putString("RecipeAddress", recipeAddress);
        nbt.putInt("RecipeOutput", recipeOutput);
        nbt.putInt("FilterAmount", count);
        nbt.putBoolean("UpTo", upTo);
        nbt.putInt("PromiseClearingInterval", promiseClearingInterval);
        nbt.putBoolean("Active", active);
        if (network != null) nbt.putUUID("Freq", network);
        ListTag craft = new ListTag(), links = new ListTag(), targets = new ListTag();
        activeCraftingArrangement.forEach(s -> craft.add(s.saveOptional(registries)));
        targetedBy.values().forEach(c -> links.add(write(c.from, c.amount)));
        targeting.forEach(p -> targets.add(write(p, 0)));
        nbt.put("Craft", craft);
        nbt.put("TargetedBy", links);
        nbt.put("Targeting", targets);
    }

    @Override
    public void read(CompoundTag nbt, HolderLookup.Provider registries, boolean clientPacket) {
        filter = ItemStack.parseOptional(registries, nbt.getCompound("Filter"));
        recipeAddress = nbt.getString("RecipeAddress");
        recipeOutput = nbt.getInt("RecipeOutput");
        count = nbt.getInt("FilterAmount");
        upTo = nbt.getBoolean("UpTo");
        promiseClearingInterval = nbt.getInt("PromiseClearingInterval");
        active = nbt.getBoolean("Active");
        network = nbt.hasUUID("Freq") ? nbt.getUUID("Freq") : null;
        activeCraftingArrangement = new ArrayList<>();
        targetedBy.clear();
        targeting.clear();
        for (Tag t : nbt.getList("Craft", Tag.TAG_COMPOUND)) activeCraftingArrangement.add(ItemStack.parseOptional(registries, (CompoundTag) t));
        for (Tag t : nbt.getList("TargetedBy", Tag.TAG_COMPOUND)) {
            FactoryPanelPosition from = read((CompoundTag) t);
            targetedBy.put(from, new FactoryPanelConnection(from, ((CompoundTag) t).getInt("Amount")));
        }
        for (Tag t : nbt.getList("Targeting", Tag.TAG_COMPOUND)) targeting.add(read((CompoundTag) t));
    }

    private static CompoundTag write(FactoryPanelPosition position, int amount) {
        CompoundTag tag = new CompoundTag();
        tag.put("Pos", NbtUtils.writeBlockPos(position.pos()));
        tag.putString("Slot", position.slot().name());
        tag.putInt("Amount", amount);
        return tag;
    }

    private static FactoryPanelPosition read(CompoundTag tag) {
        return new FactoryPanelPosition(NbtUtils.readBlockPos(tag, "Pos").orElseThrow(), FactoryPanelBlock.PanelSlot.valueOf(tag.getString("Slot")));
    }
}
