// Plain stand-in for NeoForge 21.1 (config spec): only what this project calls.
package net.neoforged.fml.config;

public interface IConfigSpec {
}
