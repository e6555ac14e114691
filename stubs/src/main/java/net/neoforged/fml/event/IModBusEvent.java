// Plain stand-in for NeoForge 21.1 (mod bus event marker): only what this project calls.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
