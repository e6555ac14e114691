/*
 * Steers a drone out to its target block, delivers the payload there, then flies back to its home
 * port, marks the port occupied and removes the drone. The goal runs while the drone has a target,
 * and start resets the per-run state. isReturning separates the two legs, while the recalculation
 * countdown, last position and stuck counter carry over between tick calls.
 */
package com.selremex.cel.entities;

import com.selremex.cel.blocks.port.DronePortBlockEntity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;

public class FlyToTargetGoal extends Goal {
    
    private final DroneEntity drone;
    private boolean isReturning = false;
    private int timeToRecalcPath;
    private Vec3 lastPos = Vec3.ZERO;
    private int stuckTicks = 0;

    public FlyToTargetGoal(DroneEntity drone, double speedModifier) {
        this.drone = drone;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean canUse() { return drone.getTargetPos() != null; }

    @Override
    public void start() {
        this.isReturning = false;
        this.timeToRecalcPath = 0;
        this.lastPos = drone.position();
        this.stuckTicks = 0;
    }

    public void tick() {
        // Player tracking runs only on the outbound leg and server side; if the player is not
        // found, the last target stays in place.
        if (!isReturning && drone.getTargetPlayerId() != null && !drone.level().isClientSide) {
            Player player = drone.level().getServer().getPlayerList().getPlayer(drone.getTargetPlayerId());
            if (player != null) drone.setTargetPos(player.blockPosition());
        }

        BlockPos target = drone.getTargetPos();
        if (target == null) return;

        double distance = Math.sqrt(drone.distanceToSqr(target.getX(), target.getY(), target.getZ()));
        double currentSpeed;

        if (this.isReturning) {
            currentSpeed = 2.5D; 
        } else {
            // Outbound speed drops with distance, e.g. 30 blocks away gives 1.5 and 10 blocks
            // gives 0.8; the return leg always flies at 2.5.
            if (distance > 48.0D) {
                currentSpeed = 2.5D; 
            } else if (distance > 16.0D) {
                currentSpeed = 1.5D; 
            } else {
                currentSpeed = 0.8D; 
            }
        }

        // timeToRecalcPath starts at 0, so the first tick paths immediately; afterwards movement
        // is checked every 10 ticks.
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = 10;

            // Barely moved since the last check: count towards being stuck
            double distMoved = drone.position().distanceToSqr(lastPos);
            // Moving less than about 0.22 blocks between checks adds 10, so two such checks in a
            // row reach 20.
            if (distMoved < 0.05D) {
                stuckTicks += 10;
            } else {
                stuckTicks = 0;
            }
            lastPos = drone.position();

            // When stuck, path following stops and the drone is pushed 0.15 toward its block's
            // center and slightly upward, with a recheck next tick; the counter stays at 20 or
            // above until a check sees movement.
            if (stuckTicks >= 20) {
                drone.getNavigation().stop();
                Vec3 blockCenter = Vec3.atCenterOf(drone.blockPosition());
                Vec3 pushToCenter = blockCenter.subtract(drone.position()).normalize().scale(0.15D);
                drone.setDeltaMovement(drone.getDeltaMovement().add(pushToCenter.x, 0.05D, pushToCenter.z));
                this.timeToRecalcPath = 1;
            } else {
                drone.getNavigation().moveTo(target.getX(), target.getY(), target.getZ(), currentSpeed);
            }
        }

        // Arrival compares block positions within 1.5, which covers the same block and neighbours
        // sharing a face or edge.
        if (drone.blockPosition().closerThan(target, 1.5D)) {
            if (!this.isReturning) {
                this.deliverPackage(target);
                
                this.isReturning = true;
                this.timeToRecalcPath = 0;
                this.stuckTicks = 0;
                drone.getNavigation().stop();

                // Targets one block above home; with no home the drone climbs 40 blocks and is
                // removed on reaching that point.
                if (drone.getHomePos() != null) {
                    drone.setTargetPos(drone.getHomePos().above()); 
                } else {
                    drone.setTargetPos(drone.blockPosition().above(40)); 
                }
            } else {
                if (drone.getHomePos() != null) {
                    BlockEntity be = drone.level().getBlockEntity(drone.getHomePos());
                    // Only a DronePortBlockEntity at the home position is marked as holding a
                    // drone again before the entity is discarded.
                    if (be instanceof DronePortBlockEntity port) {
                        port.hasDrone = true;
                        port.setChanged();
                    }
                }

                drone.setTargetPos(null);
                drone.discard();
            }
        }
    }

    private void deliverPackage(BlockPos target) {
        if (!drone.getPayload().isEmpty()) {
            boolean itemDropped = false;
            // AUTO inserts the unpacked items into the target block's item handler from its top
            // side, slot by slot, and leftovers drop at the drone.
            if (drone.getDeliveryMode() == DronePortBlockEntity.PortMode.AUTO) {
                IItemHandler handler = drone.level().getCapability(Capabilities.ItemHandler.BLOCK, target, Direction.UP);
                if (handler != null) {
                    List<ItemStack> unpackedItems = drone.unpack(drone.getPayload());
                    if (!unpackedItems.isEmpty()) {
                        for (ItemStack s : unpackedItems) {
                            ItemStack remainder = s.copy();
                            for (int i = 0; i < handler.getSlots(); i++) {
                                remainder = handler.insertItem(i, remainder, false);
                                if (remainder.isEmpty()) break;
                            }
                            if (!remainder.isEmpty()) this.dropAsEntity(remainder);
                        }
                        // Once contents went through the handler path the package itself is not
                        // dropped; otherwise the whole payload drops as one stack.
                        itemDropped = true;
                    }
                }
            }
            if (!itemDropped) {
                this.dropAsEntity(drone.getPayload().copy());
            }
            drone.setPayload(ItemStack.EMPTY);
        }
    }

    private void dropAsEntity(ItemStack stack) {
        // Spawned half a block below the drone with a small downward push, so it falls away from
        // the drone.
        ItemEntity droppedItem = new ItemEntity(drone.level(), drone.getX(), drone.getY() - 0.5, drone.getZ(), stack);
        droppedItem.setDeltaMovement(0.0, -0.1, 0.0); 
        drone.level().addFreshEntity(droppedItem);
    }
}
