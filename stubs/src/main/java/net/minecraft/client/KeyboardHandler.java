// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.client;

public class KeyboardHandler {
    /**
     * Kept in memory and starting empty, whereas the game reads and writes the system clipboard.
     */
    private String clipboard = "";

    public String getClipboard() { return clipboard; }

    public void setClipboard(String text) { clipboard = text; }
}
