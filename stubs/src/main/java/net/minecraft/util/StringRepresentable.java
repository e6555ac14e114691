// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
