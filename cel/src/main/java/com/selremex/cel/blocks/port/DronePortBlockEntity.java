/*
 * Holds a drone port's nine-slot inventory, its dispatch mode and its binding to a player or a
 * target block, and launches delivery drones carrying the inventory's contents. On the server,
 * inventory changes call checkAutoDispatch, which in PLAYER or AUTO mode calls dispatchDrone. That
 * method takes a payload from preparePayload, which either extracts a package item or builds one
 * through pack, then spawns and configures a drone near the port or near the target. The
 * isDispatching flag stays set for the whole dispatch so the inventory edits it makes do not start
 * a nested dispatch. Every field, the inventory included, is saved to disk and sent to clients in
 * full through the update tag.
 */
package com.selremex.cel.blocks.port;

import com.selremex.cel.entities.DroneEntity;
import com.selremex.cel.reg.CelReg;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

public class DronePortBlockEntity extends BlockEntity {

    /**
     * MANUAL never dispatches on its own, while PLAYER and AUTO dispatch on every server-side
     * inventory change; the value is also handed to the drone as its delivery instruction.
     */
    public enum PortMode {
        PLAYER, MANUAL, AUTO
    }

    public PortMode currentMode = PortMode.MANUAL;
    public UUID boundPlayerID = null;
    public String boundPlayerName = "None";
    public BlockPos targetBlockPos = null;
    /**
     * Cleared when a drone is launched; in this class only loading a saved value sets it back to
     * true.
     */
    public boolean hasDrone = true;
    /**
     * True while dispatchDrone runs; onContentsChanged checks it so that extracting or clearing
     * slots during a dispatch does not re-enter checkAutoDispatch and launch a second drone.
     */
    private boolean isDispatching = false;

    /**
     * Each change marks the block entity dirty, which also pushes a block update to clients
     * through the overridden setChanged. On the server, outside a dispatch, it then tries an
     * automatic dispatch, so in PLAYER or AUTO mode inserting a single item sends a drone at once.
     */
    public final ItemStackHandler inventory = new ItemStackHandler(9) {
        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
            if (level != null && !level.isClientSide && !isDispatching) {
                checkAutoDispatch();
            }
        }
    };

    public DronePortBlockEntity(BlockPos pos, BlockState state) {
        super(CelReg.DRONE_PORT_BE.get(), pos, state);
    }

    /**
     * Wraps the given stacks into a Create package item.
     */
    private ItemStack pack(List<ItemStack> contents, String targetAddress) {
        // If the first item id is not registered, the lookup yields air, so the empty or air check
        // falls back to the second id; if that is missing too, no package can be made and the
        // empty stack is returned.
        ResourceLocation id = ResourceLocation.tryParse("create:cardboard_package_12x10");
        ItemStack pkg = new ItemStack(BuiltInRegistries.ITEM.get(id));

        if (pkg.isEmpty() || pkg.getItem() == Items.AIR) {
            pkg = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.tryParse("create:package")));
        }
        if (pkg.isEmpty() || pkg.getItem() == Items.AIR) return ItemStack.EMPTY;

        try {
            var provider = level.registryAccess();
            // The package is serialized to NBT, its components compound is edited directly, and
            // the result is parsed back into a new stack.
            Tag rawTag = pkg.saveOptional(provider);
            if (rawTag instanceof CompoundTag root) {
                CompoundTag components = root.contains("components") ? root.getCompound("components") : new CompoundTag();

                ListTag contentsList = new ListTag();
                // The recorded slot is the index in contents, not the inventory slot, so stacks
                // from inventory slots 2 and 5 become package slots 0 and 1.
                for (int i = 0; i < contents.size(); i++) {
                    CompoundTag entry = new CompoundTag();
                    entry.put("item", contents.get(i).saveOptional(provider));
                    entry.putInt("slot", i);
                    contentsList.add(entry);
                }

                components.put("create:package_contents", contentsList);
                // An address is written only when it is non-empty; preparePayload passes an empty
                // string, so its packages carry no address.
                if (targetAddress != null && !targetAddress.isEmpty()) {
                    components.putString("create:package_address", targetAddress);
                }
                root.put("components", components);

                // An empty parse result or any exception during serialization or parsing ends in
                // the empty stack, which callers treat as nothing to send.
                ItemStack wrappedPackage = ItemStack.parseOptional(level.registryAccess(), root);
                if (!wrappedPackage.isEmpty()) return wrappedPackage;
            }
        } catch (Exception e) {
            // Fall back to an empty stack if parsing fails
        }
        return ItemStack.EMPTY;
    }

    /**
     * Takes an existing package out of the inventory, or packs the loose items into a new one.
     */
    private ItemStack preparePayload() {
        List<ItemStack> contentsToPack = new ArrayList<>();
        int packageSlot = -1;
        ItemStack existingPackage = ItemStack.EMPTY;

        // Scans slots in order, and the first stack whose registry path contains "package" wins
        // and stops the scan. Loose items seen before it are left in the inventory, so iron in
        // slot 0 and a package in slot 1 sends only the package.
        for (int i = 0; i < inventory.getSlots(); i++) {
            ItemStack stack = inventory.getStackInSlot(i);
            if (!stack.isEmpty()) {
                if (BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath().contains("package")) {
                    existingPackage = stack;
                    packageSlot = i;
                    break;
                } else {
                    contentsToPack.add(stack);
                }
            }
        }

        if (!existingPackage.isEmpty()) {
            // Extracting up to 64 takes the whole stack in that slot.
            return inventory.extractItem(packageSlot, 64, false);
        }
        else if (!contentsToPack.isEmpty()) {
            // Reached only when no package was found, so contentsToPack holds every non-empty
            // slot, and pack serializes these stacks before the slots are cleared.
            ItemStack newPackage = pack(contentsToPack, "");
            if (!newPackage.isEmpty()) {
                // Slots are cleared only after a package was built; if pack fails, the items stay
                // where they are and nothing is sent.
                for (int i = 0; i < inventory.getSlots(); i++) inventory.setStackInSlot(i, ItemStack.EMPTY);
                return newPackage;
            }
        }

        return ItemStack.EMPTY;
    }

    /**
     * Sends a drone by itself in PLAYER and AUTO modes.
     */
    public void checkAutoDispatch() {
        // The result of dispatchDrone is not used here, so a failed attempt is simply made again
        // on the next inventory change.
        if (currentMode == PortMode.MANUAL || level == null || level.isClientSide) return;

        // PLAYER mode aims at the bound player's current block position and level, which may be
        // another dimension; if that player is not online, nothing happens.
        if (currentMode == PortMode.PLAYER && boundPlayerID != null) {
            ServerPlayer player = level.getServer().getPlayerList().getPlayer(boundPlayerID);
            if (player != null) {
                dispatchDrone(player.serverLevel(), player.blockPosition());
            }
        }
        else if (currentMode == PortMode.AUTO && targetBlockPos != null) {
            // AUTO mode always targets a position in the port's own level.
            if (level instanceof ServerLevel serverLevel) {
                dispatchDrone(serverLevel, targetBlockPos);
            }
        }
    }

    /**
     * Dispatches a drone using the port's current mode as the delivery instruction
     */
    public boolean dispatchDrone(ServerLevel targetLevel, BlockPos targetPos) {
        return dispatchDrone(targetLevel, targetPos, currentMode);
    }

    /**
     * Launches a drone with the given delivery instruction; a far target gets one spawned 80-100 blocks from it
     */
    public boolean dispatchDrone(ServerLevel targetLevel, BlockPos targetPos, PortMode deliveryInstruction) {
        // Dispatch runs only on the server; the client copy of this block entity returns false.
        if (level == null || level.isClientSide) return false;

        // Set before preparePayload, whose extracts and slot clears would otherwise fire
        // onContentsChanged into checkAutoDispatch; each return path below resets it.
        isDispatching = true;

        ItemStack payload = preparePayload();
        if (payload.isEmpty()) {
            isDispatching = false;
            return false;
        }

        ServerLevel spawnLevel;
        BlockPos spawnPos;

        // A target in the same dimension and under 64 blocks away gets a drone launched from the
        // block above the port. Any other target spawns the drone in the target's level, around
        // the target.
        if (this.level.dimension() == targetLevel.dimension() && worldPosition.closerThan(targetPos, 64.0)) {
            // Spawn directly from this port
            spawnLevel = (ServerLevel) this.level;
            spawnPos = worldPosition.above();
        } else {
            // Roaming: spawn at a random point 80-100 blocks from the target
            spawnLevel = targetLevel;
            // For example, a target at (0, 64, 0) with angle 0 and distance 90 gives a spawn at
            // (90, 94, 0). The casts truncate toward zero, and Y is 30 above the target but at
            // most 5 below the level's build limit.
            double angle = Math.random() * Math.PI * 2.0;
            double distance = 80.0 + (Math.random() * 20.0);

            int spawnX = targetPos.getX() + (int)(Math.cos(angle) * distance);
            int spawnZ = targetPos.getZ() + (int)(Math.sin(angle) * distance);
            int spawnY = Math.min(targetPos.getY() + 30, spawnLevel.getMaxBuildHeight() - 5);

            spawnPos = new BlockPos(spawnX, spawnY, spawnZ);
        }

        // If no drone entity is created, the payload is inserted back into slot 0 and false is
        // returned with hasDrone unchanged.
        DroneEntity drone = CelReg.DELIVERY_DRONE.get().create(spawnLevel);
        if (drone != null) {
            // Centred on the block in X and Z.
            drone.setPos(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5);
            drone.setPayload(payload);
            drone.setTargetPos(targetPos);
            // The home position is this port even when the drone spawns far away or in another
            // level.
            drone.setHomePos(this.worldPosition);

            // Apply Instruction (Hand off to Drone)
            drone.setDeliveryMode(deliveryInstruction);

            // Marked before the entity is added; setChanged saves the new value and syncs it to
            // clients.
            hasDrone = false;
            setChanged();

            // For PLAYER delivery the drone tracks a player: the port's bound player when the port
            // itself is in PLAYER mode, otherwise the nearest player within 5 blocks of the
            // target. With neither, the tracked id is null.
            if (deliveryInstruction == PortMode.PLAYER) {
                // USE PORT'S BOUND PLAYER FOR ROAMING/HOMING DELIVERIES
                UUID trackingId = (currentMode == PortMode.PLAYER) ? boundPlayerID : null;

                // Otherwise track the nearest player at the target
                if (trackingId == null) {
                    Player p = targetLevel.getNearestPlayer(targetPos.getX(), targetPos.getY(), targetPos.getZ(), 5.0, false);
                    if (p != null) trackingId = p.getUUID();
                }

                drone.setTargetPlayerId(trackingId);

                if (trackingId != null) {
                    ServerPlayer target = level.getServer().getPlayerList().getPlayer(trackingId);
                    if (target != null) {
                        // Shown in the tracked player's action bar, and only if that player is
                        // online.
                        target.displayClientMessage(Component.literal("A drone is en route with your package!").withStyle(ChatFormatting.GOLD), true);
                    }
                }
            }

            // The entity is added only after every field is set, so it enters the world fully
            // configured.
            spawnLevel.addFreshEntity(drone);
            isDispatching = false;
            return true;
        } else {
            // Failed to create drone entity, return the payload
            inventory.insertItem(0, payload, false);
        }

        isDispatching = false;
        return false;
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The packet carries getUpdateTag, which is the full saved state including the inventory;
        // the screen reads currentMode and boundPlayerName from this synced copy.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        saveAdditional(tag, registries);
        return tag;
    }

    @Override
    public void setChanged() {
        // On the server every change also sends a block update to clients, which triggers the
        // update packet; the inventory callback and dispatch both pass through here.
        super.setChanged();
        if (level != null && !level.isClientSide) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // The mode is stored by enum name and read back with valueOf, which throws on a name that
        // matches no constant.
        tag.putString("PortMode", currentMode.name());
        if (boundPlayerName != null) tag.putString("BoundPlayerName", boundPlayerName);
        if (boundPlayerID != null) tag.putUUID("BoundPlayer", boundPlayerID);
        // The target position is packed into one long and unpacked with BlockPos.of.
        if (targetBlockPos != null) tag.putLong("TargetPos", targetBlockPos.asLong());
        tag.put("Inventory", inventory.serializeNBT(registries));
        tag.putBoolean("HasDrone", hasDrone);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Each key is read only if present, so a missing key leaves the field's current value,
        // such as the MANUAL default.
        if (tag.contains("PortMode")) currentMode = PortMode.valueOf(tag.getString("PortMode"));
        if (tag.contains("BoundPlayerName")) boundPlayerName = tag.getString("BoundPlayerName");
        if (tag.hasUUID("BoundPlayer")) boundPlayerID = tag.getUUID("BoundPlayer");
        if (tag.contains("TargetPos")) targetBlockPos = BlockPos.of(tag.getLong("TargetPos"));
        if (tag.contains("Inventory")) inventory.deserializeNBT(registries, tag.getCompound("Inventory"));
        if (tag.contains("HasDrone")) hasDrone = tag.getBoolean("HasDrone");
    }
}
