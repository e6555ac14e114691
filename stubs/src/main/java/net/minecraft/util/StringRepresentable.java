// Plain stand-in for Minecraft 1.21.1 (math and small utilities): only what this project calls.
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
