// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.player;

import com.mojang.authlib.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory(this);
    // Stand-in: the menu that means "nothing else open" (the real InventoryMenu has slots).
    public final AbstractContainerMenu inventoryMenu = new AbstractContainerMenu(null, 0) {
        public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }

        public boolean stillValid(Player player) { return true; }
    };
    public AbstractContainerMenu containerMenu = inventoryMenu;
    // Stand-in only: the last message shown to this player.
    public Component lastMessage;

    public Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
        this.uuid = gameProfile.getId();
        // Minecraft places the player one block higher, at pos.getY() + 1.
        setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        setYRot(yRot);
    }

    public GameProfile getGameProfile() { return gameProfile; }

    public String getScoreboardName() { return gameProfile.getName(); }

    public Inventory getInventory() { return inventory; }

    @Override
    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.getItem(40);
    }

    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        inventory.setItem(hand == InteractionHand.MAIN_HAND ? inventory.selected : 40, stack);
    }

    public boolean isSecondaryUseActive() { return isShiftKeyDown(); }

    public void displayClientMessage(Component message, boolean actionBar) { lastMessage = message; }

    public OptionalInt openMenu(MenuProvider provider) { return OptionalInt.empty(); }

    public void closeContainer() { containerMenu = inventoryMenu; }

    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        // Minecraft first checks spectator mode and restores the held item in creative; here the
        // entity is asked at once.
        InteractionResult result = entity.interact(this, hand);
        ItemStack stack = getItemInHand(hand);
        if (result.consumesAction() || stack.isEmpty() || !(entity instanceof LivingEntity living)) return result;
        return stack.getItem().interactLivingEntity(stack, this, living, hand);
    }
}
