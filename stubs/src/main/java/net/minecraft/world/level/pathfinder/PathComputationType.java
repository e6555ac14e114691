// Plain stand-in for Minecraft 1.21.1 (path computation type): only what this project calls.
package net.minecraft.world.level.pathfinder;

public enum PathComputationType {
    LAND, WATER, AIR
}
