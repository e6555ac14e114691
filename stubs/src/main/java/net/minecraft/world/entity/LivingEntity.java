// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class LivingEntity extends Entity {
    public float yBodyRot;
    public float yHeadRot;
    private final AttributeSupplier attributes;
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        attributes = supplier != null ? supplier : AttributeSupplier.builder().build();
        health = getMaxHealth();
    }

    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }

    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }

    @Override
    public boolean isAlive() { return super.isAlive() && health > 0; }

    public boolean hurt(DamageSource source, float amount) {
        if (!isAlive()) return false;
        // Damage is taken as given, unlike Minecraft, which first applies invulnerability time,
        // armour, effects and damage events.
        setHealth(health - amount);
        if (health <= 0) die(source);
        return true;
    }

    // Stand-in: the body goes at once.
    public void die(DamageSource source) { discard(); }

    @Override
    public void kill() { hurt(level().damageSources().genericKill(), Float.MAX_VALUE); }

    public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }

    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }

    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }
}
