// Plain stand-in for Mixin.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    private final String name;
    private final boolean cancellable;
    private boolean cancelled;

    public CallbackInfo(String name, boolean cancellable) {
        this.name = name;
        this.cancellable = cancellable;
    }

    public void cancel() {
        // This stub throws IllegalStateException, while Mixin throws its own CancellationException
        // here.
        if (!cancellable) throw new IllegalStateException(name + " is not cancellable");
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
