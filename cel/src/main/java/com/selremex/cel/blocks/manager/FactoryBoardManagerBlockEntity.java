/*
 * A factory panel block entity that holds extra panel behaviours with no world blocks of their
 * own. loadFromTablet builds them from the list stored on a tablet item, then wires their
 * connections in a second pass once every panel id is known. On the server, tick first re-links
 * connections whose source reference is gone, then ticks each virtual panel, and sets the block's
 * WORKING property from the panels' recipe addresses. write and read persist the panels together
 * with their grid coordinates, but not the source references, which tick rebuilds.
 */
package com.selremex.cel.blocks.manager;

import com.mojang.logging.LogUtils;
import com.selremex.cel.items.tablet.VirtualPanelData;
import com.selremex.cel.reg.CelReg;
import com.simibubi.create.content.logistics.factoryBoard.FactoryPanelBehaviour;
import com.simibubi.create.content.logistics.factoryBoard.FactoryPanelBlock;
import com.simibubi.create.content.logistics.factoryBoard.FactoryPanelBlockEntity;
import com.simibubi.create.content.logistics.factoryBoard.FactoryPanelConnection;
import com.simibubi.create.content.logistics.factoryBoard.FactoryPanelPosition;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.slf4j.Logger;

public class FactoryBoardManagerBlockEntity extends FactoryPanelBlockEntity{
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Keyed by the panel's grid cell as a BlockPos with z fixed at 0. Connections use positions
     * built the same way, which is how tick finds a source by position. Two panels on the same
     * cell overwrite each other.
     */
    private final Map<BlockPos, FactoryPanelBehaviour> virtualPanels = new HashMap<>();
    private int debugTimer = 0;

    public FactoryBoardManagerBlockEntity(BlockPos pos, BlockState state) {
        super(CelReg.FACTORY_BOARD_MANAGER_BE.get(), pos, state);
    }


    public void loadFromTablet(ItemStack tablet) {
        // A tablet with no custom data yields an empty panel list and a freshly random frequency.
        CustomData data = tablet.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        ListTag panelList = data.copyTag().getList("VirtualPanels", Tag.TAG_COMPOUND);
        // Without a stored "Freq" each load gets a new random network, so panels from separate
        // loads never share one.
        UUID networkFreq = data.copyTag().hasUUID("Freq") ? data.copyTag().getUUID("Freq") : UUID.randomUUID();

        // Any previously loaded panels and their wiring are discarded before the new blueprint is
        // built.
        virtualPanels.clear();
        // Both maps are keyed by panel id so that the second pass can turn outgoing connection ids
        // into data and behaviours; a repeated id keeps only the last panel in them.
        Map<UUID, VirtualPanelData> blueprint = new HashMap<>();
        Map<UUID, FactoryPanelBehaviour> behaviors = new HashMap<>();

        for (int i = 0; i < panelList.size(); i++) {
            // Uses the level's registry access, so this needs the block entity to already be
            // placed in a level.
            VirtualPanelData vpd = VirtualPanelData.fromNBT(panelList.getCompound(i), level.registryAccess());
            blueprint.put(vpd.id, vpd);

            // Every virtual panel uses the TOP_LEFT slot; panels are told apart only by their grid
            // coordinates.
            FactoryPanelBehaviour behaviour = new FactoryPanelBehaviour(this, FactoryPanelBlock.PanelSlot.TOP_LEFT);
            behaviour.setFilter(vpd.filterItem);
            behaviour.recipeAddress = vpd.address;
            behaviour.recipeOutput = vpd.recipeOutput;
            behaviour.count = vpd.stockLimit;
            behaviour.upTo = vpd.isUpToItems;
            behaviour.promiseClearingInterval = vpd.promiseExpiration;
            
            behaviour.activeCraftingArrangement = new ArrayList<>(vpd.craftingGrid);

            // All panels from one tablet join the same network frequency.
            behaviour.setNetwork(networkFreq);
            behaviour.enable();
            
            behaviors.put(vpd.id, behaviour);
            virtualPanels.put(new BlockPos(vpd.x, vpd.y, 0), behaviour);
        }

        // Second pass: every panel from the first pass now exists, so forward references between
        // panels can resolve.
        for (VirtualPanelData sourceData : blueprint.values()) {
            FactoryPanelBehaviour sourceBehavior = behaviors.get(sourceData.id);
            FactoryPanelPosition sourcePos = new FactoryPanelPosition(new BlockPos(sourceData.x, sourceData.y, 0), FactoryPanelBlock.PanelSlot.TOP_LEFT);

            for (UUID targetId : sourceData.outgoingConnections) {
                VirtualPanelData targetData = blueprint.get(targetId);
                // Connection ids with no matching panel in this blueprint are skipped silently.
                if (targetData != null) {
                    FactoryPanelBehaviour targetBehavior = behaviors.get(targetId);
                    FactoryPanelPosition targetPos = new FactoryPanelPosition(new BlockPos(targetData.x, targetData.y, 0), FactoryPanelBlock.PanelSlot.TOP_LEFT);

                    // Calculate how much of the source item the target needs
                    int requestAmount = 1; // Fallback if no matching ingredient is found

                    // With exact crafting the target keeps its full grid and the request stays 1.
                    // Otherwise the grid arrangement is cleared, and the request becomes the total
                    // count of the source's filter item across the target's grid. For example,
                    // slots holding 1, 1 and 3 of that item give 5, while no match or an empty
                    // filter keeps 1.
                    if (targetData.exactCrafting) {
                        targetBehavior.activeCraftingArrangement = new ArrayList<>(targetData.craftingGrid);
                    } else {
                        targetBehavior.activeCraftingArrangement = new ArrayList<>();
                        
                        ItemStack sourceItem = sourceData.filterItem; 
                        if (!sourceItem.isEmpty()) {
                            int sum = 0;
                            for (ItemStack gridStack : targetData.craftingGrid) {
                                if (!gridStack.isEmpty() && ItemStack.isSameItemSameComponents(gridStack, sourceItem)) {
                                    sum += gridStack.getCount();
                                }
                            }
                            if (sum > 0) requestAmount = sum;
                        }
                    }

                    // Wire the Connection
                    FactoryPanelConnection conn = new FactoryPanelConnection(sourcePos, requestAmount);
                    
                    // Points the connection straight at the virtual source behaviour. If this
                    // reference is cleared, tick re-resolves it from virtualPanels.
                    conn.cachedSource = new WeakReference<>(sourceBehavior);

                    // Both ends are recorded: the target maps the source position to the
                    // connection, and the source lists the target position.
                    targetBehavior.targetedBy.put(sourcePos, conn);
                    sourceBehavior.targeting.add(targetPos);
                }
            }
        }

        // Flags the block entity for saving and pushes the new panel state out.
        setChanged();
        notifyUpdate();
        LOGGER.info("[CEL] Blueprint Compiled. Virtual Wires Established.");
    }

    
    public void tick() {
        super.tick();
        // Virtual panels are only ticked and re-linked on the server.
        if (level.isClientSide) return;

        boolean isActivelyProcessing = false;

        for (FactoryPanelBehaviour panel : virtualPanels.values()) {
            // Reconnect broken in-memory references after a world reload
            for (FactoryPanelConnection conn : panel.targetedBy.values()) {
                // Weak references are not saved, so after read every connection starts with no
                // source. It is restored by looking up its source position among the virtual
                // panels, and stays unset if no panel sits there.
                if (conn.cachedSource == null || conn.cachedSource.get() == null) {
                    FactoryPanelBehaviour source = virtualPanels.get(conn.from.pos());
                    if (source != null) conn.cachedSource = new WeakReference<>(source);
                }
            }

            panel.tick();
            
            // The block counts as working if at least one panel has a non-empty recipe address.
            if (panel.recipeAddress != null && !panel.recipeAddress.isEmpty()) {
                isActivelyProcessing = true;
            }
        }

        BlockState currentState = this.getBlockState();
        // States without the WORKING property are left alone, and setBlock only runs when the
        // value actually changes, which avoids a block update on every tick.
        if (currentState.hasProperty(FactoryBoardManagerBlock.WORKING)) {
            boolean wasProcessing = currentState.getValue(FactoryBoardManagerBlock.WORKING);
            if (wasProcessing != isActivelyProcessing) {
                level.setBlock(worldPosition, currentState.setValue(FactoryBoardManagerBlock.WORKING, isActivelyProcessing), Block.UPDATE_ALL);
            }
        }
    }
    
    
    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        
        // Each panel is stored as its GridX and GridY plus the behaviour's own data under
        // BehaviorData. z is not stored because it is always 0. This also runs for client packets,
        // so synced copies receive the panels.
        ListTag panelList = new ListTag();
        for (Map.Entry<BlockPos, FactoryPanelBehaviour> entry : virtualPanels.entrySet()) {
            CompoundTag panelTag = new CompoundTag();
            panelTag.putInt("GridX", entry.getKey().getX());
            panelTag.putInt("GridY", entry.getKey().getY());
            
            CompoundTag behaviorData = new CompoundTag();
            entry.getValue().write(behaviorData, registries, clientPacket);
            panelTag.put("BehaviorData", behaviorData);
            
            panelList.add(panelTag);
        }
        tag.put("CompiledPanels", panelList);
    }

    
    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        
        // Clearing first makes a read replace the panels instead of merging them; a tag without
        // "CompiledPanels" leaves none.
        virtualPanels.clear();
        
        if (tag.contains("CompiledPanels", Tag.TAG_LIST)) {
            ListTag panelList = tag.getList("CompiledPanels", Tag.TAG_COMPOUND);
            for (int i = 0; i < panelList.size(); i++) {
                CompoundTag panelTag = panelList.getCompound(i);
                BlockPos gridPos = new BlockPos(panelTag.getInt("GridX"), panelTag.getInt("GridY"), 0);
                
                // The behaviour is rebuilt with the same slot that loadFromTablet uses, then fills
                // itself from its saved data; its source links are restored later by tick.
                FactoryPanelBehaviour vBehaviour = new FactoryPanelBehaviour(this, FactoryPanelBlock.PanelSlot.TOP_LEFT);
                vBehaviour.read(panelTag.getCompound("BehaviorData"), registries, clientPacket);
                
                virtualPanels.put(gridPos, vBehaviour);
            }
        }
    }
}
