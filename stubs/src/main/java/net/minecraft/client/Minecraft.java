// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.client;

import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.sounds.*;
import net.minecraft.server.*;

public class Minecraft {
    private static Minecraft instance;
    public ClientLevel level;
    public LocalPlayer player;
    public Screen screen;
    public final Font font = new Font();
    public final KeyboardHandler keyboardHandler = new KeyboardHandler();
    private final SoundManager soundManager = new SoundManager();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private MinecraftServer singleplayerServer;

    public static Minecraft getInstance() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public SoundManager getSoundManager() { return soundManager; }

    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }

    // Stand-in: the integrated server this client talks to.
    public void setSingleplayerServer(MinecraftServer server) { singleplayerServer = server; }

    public void setScreen(Screen screen) {
        if (this.screen != null) this.screen.removed();
        this.screen = screen;
        // Screens are always initialised at a fixed 640 by 360 here. Minecraft uses the window's
        // GUI-scaled size.
        if (screen != null) screen.init(this, 640, 360);
        runTasks();
    }

    public void tell(Runnable task) { tasks.add(task); }

    // Stand-in for one client tick: queued tasks, the open screen, tickable sounds.
    public void tick() {
        runTasks();
        if (screen != null) screen.tick();
        soundManager.tick(false);
    }

    private void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }
}
