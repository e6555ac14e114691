// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.*;
import net.minecraft.util.*;

// Stand-in: also plays the part of TickableSoundInstance.
public abstract class AbstractTickableSoundInstance extends AbstractSoundInstance {
    private boolean stopped;

    protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
        super(sound, source, random);
    }

    public abstract void tick();

    public boolean isStopped() { return stopped; }

    /**
     * The game also clears looping here.
     */
    protected final void stop() { stopped = true; }
}
