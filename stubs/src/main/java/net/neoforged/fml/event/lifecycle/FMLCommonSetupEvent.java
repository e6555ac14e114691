// Plain stand-in for NeoForge 21.1 (FMLCommonSetupEvent): only what this project calls.
package net.neoforged.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
