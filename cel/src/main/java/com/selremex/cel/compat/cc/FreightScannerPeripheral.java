/*
 * Wraps a freight scanner block entity as a ComputerCraft peripheral of type freight_scanner. Lua
 * can list recently scanned IDs, rename a package by its tracking ID, and clear that list. All
 * three functions run on the server main thread.
 */
package com.selremex.cel.compat.cc;

import com.selremex.cel.blocks.scanner.FreightScannerBlockEntity;

import dan200.computercraft.api.lua.LuaFunction;
import dan200.computercraft.api.peripheral.IPeripheral;

import java.util.HashMap;
import java.util.Map;

public class FreightScannerPeripheral implements IPeripheral {
    private final FreightScannerBlockEntity be;

    public FreightScannerPeripheral(FreightScannerBlockEntity be) {
        this.be = be;
    }

    @Override
    public String getType() {
        return "freight_scanner";
    }

    @Override
    public boolean equals(IPeripheral other) {
        // Equality is by identity only, so two wrappers of the same scanner compare unequal.
        return this == other && other instanceof FreightScannerPeripheral;
    }

    @LuaFunction(mainThread = true)
    public final Map<Integer, String> getRecentlyScanned() {
        // The IDs become a Lua-style array keyed from 1, in the block entity's iteration order.
        // For example [a, b] becomes {1=a, 2=b}, and an empty list gives an empty table.
        Map<Integer, String> map = new HashMap<>();
        int i = 1;
        for (String id : be.getRecentlyScanned()) {
            map.put(i++, id);
        }
        return map;
    }

    @LuaFunction(mainThread = true)
    public final boolean relabel(String trackingId, String newName) {
        return be.relabelPackage(trackingId, newName);
    }

    @LuaFunction(mainThread = true)
    public final void clearMemory() {
        be.clearRecentlyScanned();
    }
}
