// Plain stand-in for Create 6.
package com.simibubi.create.content.logistics.funnel;

public class BrassFunnelBlock extends FunnelBlock {
    public BrassFunnelBlock(Properties properties) {
        super(properties);
    }
}
