// Plain stand-in for Create 6.
package com.simibubi.create.content.logistics.stockTicker;

import com.simibubi.create.*;
import com.simibubi.create.foundation.block.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

public class StockTickerBlock extends Block implements IBE<StockTickerBlockEntity> {
    public StockTickerBlock(Properties properties) {
        super(properties);
    }

    @Override
    public Class<StockTickerBlockEntity> getBlockEntityClass() {
        return StockTickerBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends StockTickerBlockEntity> getBlockEntityType() {
        return Create.STOCK_TICKER_BE.get();
    }
}
