package com.selremex.cel.entities;

import com.selremex.cel.blocks.port.DronePortBlockEntity;
import com.selremex.cel.client.ClientHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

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

  private BlockPos targetPos = null;
  @Nullable
  private UUID targetPlayerId = null;
  private ItemStack payload = ItemStack.EMPTY;
  private DronePortBlockEntity.PortMode deliveryMode = DronePortBlockEntity.PortMode.MANUAL;

  private boolean isEngineSoundPlaying = false;
  @Nullable
  private BlockPos homePos = null;

  public void setHomePos(BlockPos pos) {
      this.homePos = pos;
  }

  public BlockPos getHomePos() {
      return this.homePos;
  }

  public DroneEntity(EntityType<? extends FlyingMob> entityType, Level level) {
    super(entityType, level);
    this.moveControl = new FlyingMoveControl(this, 90, true);
  }

  @Override
  public void tick() {
      super.tick();
      
      Vec3 motion = this.getDeltaMovement();
      if (motion.horizontalDistanceSqr() > 0.002D) {
          float targetYaw = (float)(Mth.atan2(motion.z, motion.x) * (180D / Math.PI)) - 90.0F;
          float diff = Mth.wrapDegrees(targetYaw - this.getYRot());

          float newYaw = this.getYRot() + diff * 0.2F;
          
          this.setYRot(newYaw);
          this.yBodyRot = newYaw; 
          this.yHeadRot = newYaw;
      }
      
      if (this.level().isClientSide() && this.isAlive() && !this.isEngineSoundPlaying) {
          ClientHelper.playDroneSound(this);
          this.isEngineSoundPlaying = true;
      }
  }
  @Override
  protected PathNavigation createNavigation(Level level) {
      FlyingPathNavigation nav = new FlyingPathNavigation(this, level);
      nav.setCanOpenDoors(false);
      nav.setCanFloat(true);
      nav.setCanPassDoors(true);
      return nav;
  }

  @Override
  protected void registerGoals() {
    this.goalSelector.addGoal(1, new FlyToTargetGoal(this, 2.5));
  }

  public static AttributeSupplier.Builder createAttributes() {
      return FlyingMob.createMobAttributes()
              .add(Attributes.MAX_HEALTH, 10.0D)
              .add(Attributes.FLYING_SPEED, 1.2D)
              .add(Attributes.MOVEMENT_SPEED, 0.6D)
              .add(Attributes.FOLLOW_RANGE, 128.0D);
  }

  @Override
  public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
    return false;
  }

  public void setTargetPos(BlockPos pos) {
    this.targetPos = pos;
  }

  @Nullable
    public BlockPos getTargetPos() {
      return targetPos;
    }

    public void setTargetPlayerId(@Nullable UUID id) {
        this.targetPlayerId = id;
    }

    @Nullable
    public UUID getTargetPlayerId() {
        return targetPlayerId;
    }

    public void setPayload(ItemStack stack) {
      if (stack.isEmpty()) {
        this.payload = ItemStack.EMPTY;
        return;
      }

      String itemRegistryName = BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
      boolean isPackage = itemRegistryName.equals("create:package");

      if (isPackage) {
        this.payload = stack;
      } else {
        // Wrap a plain item into a Create package; fall back to the raw stack on failure
        try {
          Item packageItem = BuiltInRegistries.ITEM.get(ResourceLocation.tryParse("create:package"));
          ItemStack newPackage = new ItemStack(packageItem);
          Tag saved = newPackage.saveOptional(this.registryAccess());
          if (saved instanceof CompoundTag root) {
            CompoundTag components = root.contains("components") ? root.getCompound("components") : new CompoundTag();
            ListTag contents = new ListTag();
            Tag itemTag = stack.saveOptional(this.registryAccess());
            if (itemTag != null) contents.add(itemTag);
            components.put("create:package_contents", contents);
            components.putString("create:package_address", "Drone Delivery");
            root.put("components", components);
            ItemStack wrappedPackage = ItemStack.parseOptional(this.registryAccess(), root);
            if (!wrappedPackage.isEmpty()) {
              this.payload = wrappedPackage;
              return;
            }
          }
          this.payload = stack;
        } catch (Exception e) {
          this.payload = stack;
        }
      }
    }

    public ItemStack getPayload() { 
      return payload; 
    }

  public void setDeliveryMode(DronePortBlockEntity.PortMode mode) {
      this.deliveryMode = mode;
  }

  public DronePortBlockEntity.PortMode getDeliveryMode() {
      return this.deliveryMode;
  }

  public List<ItemStack> unpack(ItemStack stack) {
      List<ItemStack> list = new ArrayList<>();
      
      try {
          Tag saved = stack.saveOptional(this.registryAccess());
          if (saved instanceof CompoundTag root && root.contains("components")) {
              CompoundTag components = root.getCompound("components");
              if (components.contains("create:package_contents")) {
                  ListTag listTag = components.getList("create:package_contents", 10);
                  for (int j = 0; j < listTag.size(); ++j) {
                      CompoundTag itemTag = listTag.getCompound(j);
                      ItemStack subStack = ItemStack.EMPTY;
                      if (itemTag.contains("item")) {
                          subStack = ItemStack.parseOptional(this.registryAccess(), itemTag.getCompound("item"));
                      } else {
                          subStack = ItemStack.parseOptional(this.registryAccess(), itemTag);
                      }
                      if (!subStack.isEmpty()) {
                          list.add(subStack);
                      }
                  }
              }
          }
      } catch (Exception e) {}

      if (list.isEmpty()) {
          CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
          if (customData != null) {
              CompoundTag nbt = customData.copyTag();
              String listKey = nbt.contains("Items") ? "Items" : (nbt.contains("Contents") ? "Contents" : null);
              if (listKey != null) {
                  ListTag listTag = nbt.getList(listKey, 10);
                  for (int j = 0; j < listTag.size(); ++j) {
                      CompoundTag itemTag = listTag.getCompound(j);
                      ItemStack subStack = ItemStack.EMPTY;
                      if (itemTag.contains("item")) {
                          subStack = ItemStack.parseOptional(this.registryAccess(), itemTag.getCompound("item"));
                      } else {
                          subStack = ItemStack.parseOptional(this.registryAccess(), itemTag);
                      }
                      if (!subStack.isEmpty()) {
                          list.add(subStack);
                      }
                  }
              }
          }
      }
      return list;
  }

  @Override
  public void die(DamageSource cause) {
    super.die(cause);
    if (!this.level().isClientSide && !this.payload.isEmpty()) {
        this.spawnAtLocation(this.payload);
        this.payload = ItemStack.EMPTY;
    }
  }

  @Override
  public void addAdditionalSaveData(CompoundTag tag) {
    super.addAdditionalSaveData(tag);
    if (this.targetPos != null) tag.put("TargetPos", NbtUtils.writeBlockPos(this.targetPos));
    if (this.targetPlayerId != null) tag.putUUID("TargetPlayerId", this.targetPlayerId);
    if (!this.payload.isEmpty()) tag.put("Payload", this.payload.saveOptional(this.registryAccess()));
    if (this.homePos != null) tag.putLong("HomePos", this.homePos.asLong());
    tag.putString("DeliveryMode", this.deliveryMode.name());
  }

  @Override
  public void readAdditionalSaveData(CompoundTag tag) {
    super.readAdditionalSaveData(tag);
    if (tag.contains("TargetPos")) this.targetPos = NbtUtils.readBlockPos(tag, "TargetPos").orElse(null);
    if (tag.contains("TargetPlayerId")) this.targetPlayerId = tag.getUUID("TargetPlayerId");
    if (tag.contains("Payload")) this.payload = ItemStack.parseOptional(this.registryAccess(), tag.getCompound("Payload"));
    if (tag.contains("DeliveryMode")) this.deliveryMode = DronePortBlockEntity.PortMode.valueOf(tag.getString("DeliveryMode"));
    if (tag.contains("HomePos")) this.homePos = BlockPos.of(tag.getLong("HomePos"));
  }

  @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        if (!this.level().isClientSide && hand == InteractionHand.MAIN_HAND) {
            ItemStack itemInHand = player.getItemInHand(hand);
            
            if (!itemInHand.isEmpty()) {
                this.setPayload(itemInHand.copy());
                itemInHand.shrink(itemInHand.getCount());
                
                this.setTargetPos(this.blockPosition().above(10));
                this.setDeliveryMode(DronePortBlockEntity.PortMode.PLAYER);
                
                player.displayClientMessage(Component.literal("Drone initiating delivery!"), true);
                return InteractionResult.SUCCESS;
            }
        }
        return super.mobInteract(player, hand);
    }
}
