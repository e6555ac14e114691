// Plain stand-in for Minecraft 1.21.1 (item-like values): only what this project calls.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item asItem();
}
