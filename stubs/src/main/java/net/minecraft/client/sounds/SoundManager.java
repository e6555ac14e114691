// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.client.sounds;

import java.util.*;
import net.minecraft.client.resources.sounds.*;

// Stand-in: records what is played (getPlayed) instead of playing it; tickable sounds tick until stopped.
public class SoundManager {
    private final List<SoundInstance> played = new ArrayList<>();
    private final List<AbstractTickableSoundInstance> ticking = new ArrayList<>();

    public void play(SoundInstance sound) {
        played.add(sound);
        if (sound instanceof AbstractTickableSoundInstance tickable && !tickable.isStopped()) ticking.add(tickable);
    }

    public List<SoundInstance> getPlayed() { return played; }

    public void tick(boolean isGamePaused) {
        for (AbstractTickableSoundInstance sound : List.copyOf(ticking)) {
            sound.tick();
            if (sound.isStopped()) ticking.remove(sound);
        }
    }
}
