// Plain stand-in for Minecraft 1.21.1 (level accessor): only what this project calls.
package net.minecraft.world.level;

public interface LevelAccessor extends BlockGetter {
}
