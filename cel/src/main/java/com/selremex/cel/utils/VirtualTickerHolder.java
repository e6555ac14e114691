/*
 * Holds one static, mutable stock ticker reference, null until assigned.
 */
package com.selremex.cel.utils;

import com.simibubi.create.content.logistics.stockTicker.StockTickerBlockEntity;

public class VirtualTickerHolder {

    public static StockTickerBlockEntity activeVirtualTicker = null;
}
