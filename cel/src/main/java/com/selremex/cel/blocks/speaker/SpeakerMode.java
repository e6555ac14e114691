/*
 * Three speaker modes, each serialized by the lowercase name given here; TrainSpeakerBlockEntity
 * reads them from the block's MODE property.
 */
package com.selremex.cel.blocks.speaker;

import net.minecraft.util.StringRepresentable;

public enum SpeakerMode implements StringRepresentable {
    ARRIVAL("arrival"), DEPARTURE("departure"), SILENT("silent");
    private final String name;
    SpeakerMode(String name) { this.name = name; }
    @Override public String getSerializedName() { return name; }
}
