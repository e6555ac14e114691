// Plain stand-in for NeoForge 21.1.
package net.neoforged.bus.api;

public abstract class Event {
    boolean canceled;
}
