// Plain stand-in for NeoForge 21.1 (event base): only what this project calls.
package net.neoforged.bus.api;

public abstract class Event {
    boolean canceled;
}
