/*
 * Exposes a logistics funnel to ComputerCraft as a logistics_funnel peripheral. It offers two
 * read-only calls: the ID the funnel last stamped, and the contents recorded for that stamp.
 */
package com.selremex.cel.compat.cc;

import com.selremex.cel.blocks.funnel.LogisticsFunnelBlockEntity;

import dan200.computercraft.api.lua.LuaFunction;
import dan200.computercraft.api.peripheral.IPeripheral;

import java.util.Map;

public class LogisticsFunnelPeripheral implements IPeripheral {
    private final LogisticsFunnelBlockEntity be;

    public LogisticsFunnelPeripheral(LogisticsFunnelBlockEntity be) {
        this.be = be;
    }

    @Override
    public String getType() {
        return "logistics_funnel";
    }

    @Override
    public boolean equals(IPeripheral other) {
        // Equality is by identity only, so a wrapper matches nothing but itself.
        return this == other && other instanceof LogisticsFunnelPeripheral;
    }

    @LuaFunction(mainThread = true)
    public final String getLastStampedId() {
        return be.getLastStampedId();
    }

    /**
     * Unlike getLastStampedId, this call has no mainThread flag, so it runs on the computer's own
     * thread.
     */
    @LuaFunction
    public final Map<String, Integer> getLastStampedContents() {
        return be.getLastStampedContents();
    }
}
