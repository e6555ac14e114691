// Plain stand-in for NeoForge 21.1 (FMLClientSetupEvent): only what this project calls.
package net.neoforged.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
