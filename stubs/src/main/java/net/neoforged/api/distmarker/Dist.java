// Plain stand-in for NeoForge 21.1 (physical side): only what this project calls.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
