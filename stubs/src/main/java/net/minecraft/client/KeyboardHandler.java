// Plain stand-in for Minecraft 1.21.1 (clipboard access): only what this project calls.
package net.minecraft.client;

public class KeyboardHandler {
    private String clipboard = "";

    public String getClipboard() { return clipboard; }

    public void setClipboard(String text) { clipboard = text; }
}
