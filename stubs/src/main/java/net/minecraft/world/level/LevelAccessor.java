// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.world.level;

public interface LevelAccessor extends BlockGetter {
}
