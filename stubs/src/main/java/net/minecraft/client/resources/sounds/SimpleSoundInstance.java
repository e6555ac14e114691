// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.client.resources.sounds;

import net.minecraft.core.*;
import net.minecraft.sounds.*;

public class SimpleSoundInstance extends AbstractSoundInstance {
    private SimpleSoundInstance(SoundEvent sound, float volume, float pitch) {
        super(sound, SoundSource.MASTER, SoundInstance.createUnseededRandom());
        this.volume = volume;
        this.pitch = pitch;
        this.attenuation = SoundInstance.Attenuation.NONE;
        this.relative = true;
    }

    public static SimpleSoundInstance forUI(Holder<SoundEvent> sound, float pitch) {
        return new SimpleSoundInstance(sound.value(), 0.25F, pitch);
    }
}
