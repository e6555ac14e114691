// Plain stand-in for Create 6.
package com.simibubi.create.content.logistics.factoryBoard;

import java.lang.ref.*;

public class FactoryPanelConnection {
    public FactoryPanelPosition from;
    public int amount;
    public WeakReference<Object> cachedSource = new WeakReference<>(null);

    public FactoryPanelConnection(FactoryPanelPosition from, int amount) {
        this.from = from;
        this.amount = amount;
    }
}
