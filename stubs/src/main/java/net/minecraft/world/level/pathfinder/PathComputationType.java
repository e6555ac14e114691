// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.pathfinder;

public enum PathComputationType {
    LAND, WATER, AIR
}
