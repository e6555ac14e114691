// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.sounds;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

/**
 * Only a few of Minecraft's sound events exist here, chiefly the note block instrument sounds.
 */
public class SoundEvents {
    public static final Holder.Reference<SoundEvent> UI_BUTTON_CLICK = register("ui.button.click");
    public static final Holder.Reference<SoundEvent> NOTE_BLOCK_BIT = register("block.note_block.bit");
    public static final SoundEvent PUFFER_FISH_BLOW_UP = register("entity.puffer_fish.blow_up").value();

    static {
        for (String instrument : "harp basedrum snare hat bass flute bell guitar chime xylophone iron_xylophone cow_bell didgeridoo banjo pling".split(" "))
            register("block.note_block." + instrument);
    }

    private static Holder.Reference<SoundEvent> register(String name) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        return Registry.registerForHolder(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }
}
