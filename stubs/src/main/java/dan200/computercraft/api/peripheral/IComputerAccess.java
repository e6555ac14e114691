// Plain stand-in for CC:Tweaked API (computer attached to a peripheral): only what this project calls.
package dan200.computercraft.api.peripheral;

public interface IComputerAccess {
    void queueEvent(String event, Object... arguments);

    String getAttachmentName();
}
