// Plain stand-in for NeoForge 21.1 (config types): only what this project calls.
package net.neoforged.fml.config;

public final class ModConfig {
    public enum Type {
        COMMON, CLIENT, SERVER, STARTUP
    }
}
