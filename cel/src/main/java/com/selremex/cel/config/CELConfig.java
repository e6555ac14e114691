/*
 * Declares a NeoForge config spec holding one ranged integer in a General section, built together
 * with its instance when the class loads.
 */
package com.selremex.cel.config;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class CELConfig {
    
    public static ModConfigSpec SPEC;
    public static CELConfig INSTANCE;

    public final ModConfigSpec.IntValue maxDistanceFromSelection;

    static {
        // configure runs the constructor with the builder and pairs the new instance with the
        // finished spec.
        final Pair<CELConfig, ModConfigSpec> specPair = new ModConfigSpec.Builder().configure(CELConfig::new);
        
        SPEC = specPair.getRight();
        INSTANCE = specPair.getLeft();
    }


    public CELConfig(final ModConfigSpec.Builder builder) {
        builder.push("General");

        maxDistanceFromSelection = builder.comment("The maximum amount of blocks from a Signal a Signal Light can be placed Default: 256.")
                                          .defineInRange("getMaxDistanceFromSelection", 256, 16, 512);

        builder.pop();
    }
}
