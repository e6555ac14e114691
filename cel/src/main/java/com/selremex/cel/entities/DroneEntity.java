/*
 * Models a flying delivery mob that carries one item stack to a target block and hands its
 * steering to FlyToTargetGoal, which reads and updates the target, home, payload and delivery mode
 * stored here. Loose items given as payload are wrapped into a Create package through NBT, and
 * unpack reverses that by reading the package contents or a custom-data item list. The fields
 * persist through the save methods, the payload drops when the drone dies, and right-clicking with
 * an item in the main hand loads it and starts a delivery ten blocks straight up.
 */
package com.selremex.cel.entities;

import com.selremex.cel.blocks.port.DronePortBlockEntity;
import com.selremex.cel.client.ClientHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class DroneEntity extends FlyingMob {
    
    /**
     * A null targetPos means the drone has no job; FlyToTargetGoal only runs while it is set.
     */
    private BlockPos targetPos = null;
    /**
     * When set, the goal retargets the drone to this player's position each tick on the outbound
     * leg.
     */
    private UUID targetPlayerId = null;
    private ItemStack payload = ItemStack.EMPTY;
    private DronePortBlockEntity.PortMode deliveryMode = DronePortBlockEntity.PortMode.MANUAL;
    private boolean isEngineSoundPlaying = false;
    /**
     * Port the drone returns to after delivering; null sends it 40 blocks up instead before it is
     * removed.
     */
    private BlockPos homePos = null;

    public void setHomePos(BlockPos pos) { this.homePos = pos; }

    public BlockPos getHomePos() { return homePos; }

    public DroneEntity(EntityType<? extends FlyingMob> entityType, Level level) {
        super(entityType, level);
        this.moveControl = new FlyingMoveControl(this, 90, true);
    }

    @Override
    public void tick() {
        super.tick();
        
        Vec3 vel = this.getDeltaMovement();
        // Only turns when moving horizontally faster than about 0.045 blocks per tick, so a
        // hovering drone keeps its heading.
        if (vel.horizontalDistanceSqr() > 0.002) {
            // atan2 gives the travel angle from the x axis; subtracting 90 converts it to
            // Minecraft yaw, so velocity along +z gives 90 - 90 = 0.
            float targetYaw = (float)(Mth.atan2(vel.z, vel.x) * (180D / Math.PI)) - 90.0F;
            float currentYaw = this.getYRot();
            float deltaYaw = Mth.wrapDegrees(targetYaw - currentYaw);
            // Eases a fifth of the wrapped difference each tick: at yaw 40 heading to 0, delta is
            // -40 and the new yaw is 32; wrapping keeps the turn under 180 degrees.
            float newYaw = currentYaw + deltaYaw * 0.2F;
            
            this.setYRot(newYaw);
            this.yBodyRot = newYaw;
            this.yHeadRot = newYaw;
        }

        // The flag starts the client engine sound once per entity instance instead of every tick.
        if (this.level().isClientSide() && this.isAlive()) {
            if (!this.isEngineSoundPlaying) {
                ClientHelper.playDroneSound(this);
                this.isEngineSoundPlaying = true;
            }
        }
    }
    
    @Override
    protected PathNavigation createNavigation(Level level) {
        // Navigation can pass through doorways but not open doors, and may float in water.
        FlyingPathNavigation nav = new FlyingPathNavigation(this, level);
        nav.setCanOpenDoors(false);
        nav.setCanFloat(true);
        nav.setCanPassDoors(true);
        return nav;
    }

    @Override
    protected void registerGoals() {
        // The only goal, so all movement, delivery and return logic lives in FlyToTargetGoal.
        this.goalSelector.addGoal(1, new FlyToTargetGoal(this, 2.5D)); 
    }

    public static AttributeSupplier.Builder createAttributes() {
        return FlyingMob.createMobAttributes()
            .add(Attributes.MAX_HEALTH, 10.0)
            .add(Attributes.FLYING_SPEED, 1.2) 
            .add(Attributes.MOVEMENT_SPEED, 0.6)
            .add(Attributes.FOLLOW_RANGE, 128.0);
    }

    @Override
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) { return false; }

    public void setTargetPos(BlockPos pos) { this.targetPos = pos; }

    public BlockPos getTargetPos() { return targetPos; }

    public void setTargetPlayerId(UUID id) { this.targetPlayerId = id; }

    public UUID getTargetPlayerId() { return targetPlayerId; }

    public void setPayload(ItemStack stack) {
        if (stack.isEmpty()) { 
            this.payload = ItemStack.EMPTY; 
            return; 
        }

        // Any item whose registry path contains "package" counts as already wrapped and is stored
        // as given.
        boolean isPackage = BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath().contains("package");
        
        if (!isPackage) {
            // Wrap loose items into a Create package; fall back to the raw stack if that fails
            try {
                Item packageItem = BuiltInRegistries.ITEM.get(ResourceLocation.tryParse("create:package"));
                ItemStack pkg = new ItemStack(packageItem);
                
                // Edits the package's serialized form: one entry {item, slot 0} under
                // create:package_contents plus a fixed address, then parses the tree back into a
                // stack.
                Tag rawTag = pkg.saveOptional(registryAccess());
                if (rawTag instanceof CompoundTag root) {
                    CompoundTag components = root.contains("components") ? root.getCompound("components") : new CompoundTag();
                    ListTag contentsList = new ListTag();
                    
                    CompoundTag entry = new CompoundTag();
                    entry.put("item", stack.saveOptional(registryAccess()));
                    entry.putInt("slot", 0);
                    contentsList.add(entry);
                    
                    components.put("create:package_contents", contentsList);
                    components.putString("create:package_address", "Drone Delivery");
                    
                    root.put("components", components);
                    
                    ItemStack wrappedPackage = ItemStack.parseOptional(registryAccess(), root);
                    
                    // If parsing yields an empty stack, any step throws, or the save is not a
                    // compound, the loose stack is kept unwrapped.
                    if (!wrappedPackage.isEmpty()) {
                        this.payload = wrappedPackage;
                        return;
                    }
                }
                
                this.payload = stack; 
            } catch (Exception e) {
                this.payload = stack;
            }
        } else {
            this.payload = stack;
        }
    }

    public ItemStack getPayload() { return payload; }

    public void setDeliveryMode(DronePortBlockEntity.PortMode mode) { this.deliveryMode = mode; }

    public DronePortBlockEntity.PortMode getDeliveryMode() { return deliveryMode; }

    /**
     * Returns a new list of the non-empty stacks found in a package, empty when none can be read.
     */
    public List<ItemStack> unpack(ItemStack stack) {
        List<ItemStack> contents = new ArrayList<>();
        
        try {
            // Reads the components written by setPayload's wrapping; an exception stops the loop
            // but keeps the stacks parsed before it.
            Tag tag = stack.saveOptional(registryAccess());
            if (tag instanceof CompoundTag root) {
                if (root.contains("components")) {
                    CompoundTag comps = root.getCompound("components");
                    if (comps.contains("create:package_contents")) {
                        ListTag itemList = comps.getList("create:package_contents", Tag.TAG_COMPOUND); 
                        for (int i = 0; i < itemList.size(); i++) {
                            CompoundTag entry = itemList.getCompound(i);
                            // Entries may be wrapped as {item, slot} or stored as the item itself
                            CompoundTag itemTag = entry.contains("item") ? entry.getCompound("item") : entry;
                            ItemStack parsed = ItemStack.parseOptional(registryAccess(), itemTag);
                            if (!parsed.isEmpty()) contents.add(parsed);
                        }
                    }
                }
            }
        } catch (Exception ignored) {}

        // Fall back to item lists stored in custom data
        if (contents.isEmpty()) {
            CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
            if (customData != null) {
                CompoundTag tag = customData.copyTag();
                // Custom data prefers an Items list over Contents, and is only consulted when the
                // component path produced nothing.
                String listKey = tag.contains("Items") ? "Items" : tag.contains("Contents") ? "Contents" : null;
                if (listKey != null) {
                    ListTag list = tag.getList(listKey, Tag.TAG_COMPOUND);
                    for (int i = 0; i < list.size(); i++) {
                        CompoundTag entry = list.getCompound(i);
                        ItemStack parsed = ItemStack.parseOptional(registryAccess(), entry.contains("item") ? entry.getCompound("item") : entry);
                        if (!parsed.isEmpty()) contents.add(parsed);
                    }
                }
            }
        }

        return contents;
    }

    @Override
    public void die(DamageSource cause) {
        super.die(cause);
        // Only the server drops the payload, after the superclass death handling; clearing it
        // afterwards stops the same stack being dropped again from this drone.
        if (!this.level().isClientSide && !payload.isEmpty()) {
            this.spawnAtLocation(payload);
            this.payload = ItemStack.EMPTY;
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Null or empty fields are skipped, so the read side's contains checks leave the defaults
        // in place.
        if (targetPos != null) tag.put("TargetPos", NbtUtils.writeBlockPos(targetPos));
        if (targetPlayerId != null) tag.putUUID("TargetPlayerId", targetPlayerId);
        if (!payload.isEmpty()) tag.put("Payload", payload.saveOptional(registryAccess()));
        // HomePos is stored as a packed long and TargetPos through NbtUtils, so each is read back
        // in its matching form.
        if (homePos != null) tag.putLong("HomePos", homePos.asLong());
        tag.putString("DeliveryMode", deliveryMode.name());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.contains("TargetPos")) this.targetPos = NbtUtils.readBlockPos(tag, "TargetPos").orElse(null);
        if (tag.contains("TargetPlayerId")) this.targetPlayerId = tag.getUUID("TargetPlayerId");
        if (tag.contains("Payload")) this.payload = ItemStack.parseOptional(registryAccess(), tag.getCompound("Payload"));
        // valueOf needs the stored name to match a PortMode constant exactly, as written by name()
        // on save.
        if (tag.contains("DeliveryMode")) this.deliveryMode = DronePortBlockEntity.PortMode.valueOf(tag.getString("DeliveryMode"));
        if (tag.contains("HomePos")) this.homePos = BlockPos.of(tag.getLong("HomePos"));
    }

    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        // Server side and main hand only; the whole held stack is copied into the payload, then
        // the hand's stack is shrunk to zero.
        if (!this.level().isClientSide && hand == InteractionHand.MAIN_HAND) {
            ItemStack itemInHand = player.getItemInHand(hand);
            if (!itemInHand.isEmpty()) {
                setPayload(itemInHand.copy());
                itemInHand.shrink(itemInHand.getCount());
                // Player deliveries head ten blocks above the drone's current spot with no target
                // player, so FlyToTargetGoal drops the load there and then heads home.
                setTargetPos(this.blockPosition().above(10)); 
                setDeliveryMode(DronePortBlockEntity.PortMode.PLAYER);
                player.displayClientMessage(Component.literal("Drone initiating delivery!"), true);
                return InteractionResult.SUCCESS;
            }
        }
        return super.mobInteract(player, hand);
    }
}
