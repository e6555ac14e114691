package com.selremex.cel.blocks.port;

import com.selremex.cel.entities.DroneEntity;
import com.selremex.cel.reg.CelReg;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

public class DronePortBlockEntity extends BlockEntity {
    
    public enum PortMode {
        PLAYER, MANUAL, AUTO
    }

    public PortMode currentMode = PortMode.MANUAL;

    public UUID boundPlayerID = null;
    public String boundPlayerName = "None";
    public BlockPos targetBlockPos = null;
    public boolean hasDrone = true;
    
    // Loop Prevention Lock
    private boolean isDispatching = false;

    public final ItemStackHandler inventory = new ItemStackHandler(9) {
        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
            // Check if we need to auto-dispatch after items are added
            if (level != null && !level.isClientSide && !isDispatching) {
                checkAutoDispatch();
            }
        }
    };

    public DronePortBlockEntity(BlockPos pos, BlockState state) {
        super(CelReg.DRONE_PORT_BE.get(), pos, state);
    }

    private ItemStack pack(List<ItemStack> contents, String targetAddress) {
        ItemStack pkg = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.tryParse("create:cardboard_package_12x10")));
        if (pkg.isEmpty() || pkg.getItem() == Items.AIR) {
            pkg = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.tryParse("create:package")));
        }

        if (pkg.isEmpty() || pkg.getItem() == Items.AIR) return ItemStack.EMPTY;

        CompoundTag customDataTag = new CompoundTag();
        ListTag contentsList = new ListTag();

        for (ItemStack item : contents) {
            Tag savedItem = item.saveOptional(level.registryAccess());
            if (savedItem != null) contentsList.add(savedItem);
        }
        customDataTag.put("Contents", contentsList);
        if (targetAddress != null && !targetAddress.isEmpty()) customDataTag.putString("Address", targetAddress);

        pkg.set(DataComponents.CUSTOM_DATA, CustomData.of(customDataTag));
        return pkg;
    }

    private ItemStack preparePayload() {
        List<ItemStack> contentsToPack = new ArrayList<>();
        int packageSlot = -1;
        ItemStack existingPackage = ItemStack.EMPTY;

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
            // Dispatch it instantly
            return inventory.extractItem(packageSlot, 64, false);
        } else if (!contentsToPack.isEmpty()) {
            // Automatically pack the loose items!
            ItemStack newPackage = pack(contentsToPack, "");
            if (!newPackage.isEmpty()) {
                // Clear the slots
                for (int i = 0; i < inventory.getSlots(); i++) {
                    inventory.setStackInSlot(i, ItemStack.EMPTY);
                }
                return newPackage;
            }
        }
        
        return ItemStack.EMPTY; // Nothing to send
    }

    public void checkAutoDispatch() {
        if (currentMode == PortMode.MANUAL || level == null || level.isClientSide) return;
        
        if (currentMode == PortMode.PLAYER && boundPlayerID != null) {
            ServerPlayer player = level.getServer().getPlayerList().getPlayer(boundPlayerID);
            if (player != null) dispatchDrone(player.serverLevel(), player.blockPosition());
        } else if (currentMode == PortMode.AUTO && targetBlockPos != null) {
            if (level instanceof ServerLevel serverLevel) dispatchDrone(serverLevel, targetBlockPos);
        }
    }

    public boolean dispatchDrone(ServerLevel targetLevel, BlockPos targetPos) {
        return dispatchDrone(targetLevel, targetPos, this.currentMode);
    }

    public boolean dispatchDrone(ServerLevel targetLevel, BlockPos targetPos, PortMode deliveryInstruction) {
        if (level == null || level.isClientSide) return false;

        isDispatching = true; // Lock the inventory to prevent infinite loops

        ItemStack payload = preparePayload();
        if (payload.isEmpty()) {
            isDispatching = false;
            return false;
        }

        // Launch from the port when close, otherwise spawn near the target
        ServerLevel spawnLevel;
        BlockPos spawnPos;

        if (this.level.dimension() == targetLevel.dimension() && this.worldPosition.closerThan(targetPos, 64.0)) {
            spawnLevel = (ServerLevel) this.level;
            spawnPos = this.worldPosition.above();
        } else {
            spawnLevel = targetLevel;
            double angle = Math.random() * Math.PI * 2;
            double distance = 80.0 + (Math.random() * 20.0);
            int spawnX = targetPos.getX() + (int)(Math.cos(angle) * distance);
            int spawnZ = targetPos.getZ() + (int)(Math.sin(angle) * distance);
            int spawnY = Math.min(targetPos.getY() + 30, spawnLevel.getMaxBuildHeight() - 5);
            spawnPos = new BlockPos(spawnX, spawnY, spawnZ);
        }

        DroneEntity drone = CelReg.DELIVERY_DRONE.get().create(spawnLevel);
        
        if (drone != null) {
            drone.setPos(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5);
            drone.setPayload(payload);
            drone.setTargetPos(targetPos);
            drone.setHomePos(this.worldPosition);
            drone.setDeliveryMode(deliveryInstruction);
            
            this.hasDrone = false;
            this.setChanged();

            if (deliveryInstruction == PortMode.PLAYER) {
                UUID trackingId = (this.currentMode == PortMode.PLAYER) ? this.boundPlayerID : null;
                
                if (trackingId == null) {
                    Player p = targetLevel.getNearestPlayer(targetPos.getX(), targetPos.getY(), targetPos.getZ(), 5.0, false);
                    if (p != null) trackingId = p.getUUID();
                }

                drone.setTargetPlayerId(trackingId);
                
                if (trackingId != null) {
                    ServerPlayer target = this.level.getServer().getPlayerList().getPlayer(trackingId);
                    if (target != null) {
                        target.displayClientMessage(Component.literal("A drone is en route with your package!").withStyle(ChatFormatting.GOLD), true);
                    }
                }
            }

            spawnLevel.addFreshEntity(drone);
            this.isDispatching = false; // Dispatch successful, unlock
            return true;
        }

        this.inventory.insertItem(0, payload, false);
        this.isDispatching = false; // Dispatch failed, unlock
        return false;
    }

    // --- CLIENT SYNC ---
    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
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
        super.setChanged();
        if (level != null && !level.isClientSide) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putString("PortMode", currentMode.name());
        if (boundPlayerName != null) tag.putString("BoundPlayerName", boundPlayerName);
        if (boundPlayerID != null) tag.putUUID("BoundPlayer", boundPlayerID);
        if (targetBlockPos != null) tag.putLong("TargetPos", targetBlockPos.asLong());
        tag.put("Inventory", inventory.serializeNBT(registries));
        tag.putBoolean("HasDrone", hasDrone);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        if (tag.contains("PortMode")) currentMode = PortMode.valueOf(tag.getString("PortMode"));
        if (tag.contains("BoundPlayerName")) boundPlayerName = tag.getString("BoundPlayerName");
        if (tag.hasUUID("BoundPlayer")) boundPlayerID = tag.getUUID("BoundPlayer");
        if (tag.contains("TargetPos")) targetBlockPos = BlockPos.of(tag.getLong("TargetPos"));
        if (tag.contains("Inventory")) inventory.deserializeNBT(registries, tag.getCompound("Inventory"));
        if (tag.contains("HasDrone")) hasDrone = tag.getBoolean("HasDrone");
    }
}
