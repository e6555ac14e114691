// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector();
    protected MoveControl moveControl;
    protected PathNavigation navigation;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        moveControl = new MoveControl(this);
        navigation = createNavigation(level);
        if (level != null && !level.isClientSide) registerGoals();
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.MAX_HEALTH, 20.0)
                .add(Attributes.MOVEMENT_SPEED, 0.7)
                .add(Attributes.FOLLOW_RANGE, 16.0);
    }

    protected void registerGoals() {}

    /**
     * A straight-line navigation here, where Minecraft gives mobs ground navigation.
     */
    protected PathNavigation createNavigation(Level level) { return new PathNavigation(this, level) {}; }

    public PathNavigation getNavigation() { return navigation; }

    @Override
    public void tick() {
        super.tick();
        if (!level().isClientSide) {
            // Minecraft ticks these in its server AI step, with target goals and move control too.
            goalSelector.tick();
            navigation.tick();
        }
    }

    @Override
    public final InteractionResult interact(Player player, InteractionHand hand) {
        return mobInteract(player, hand);
    }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }
}
