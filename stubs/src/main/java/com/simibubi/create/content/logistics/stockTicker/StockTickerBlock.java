// Plain stand-in for Create 6 (stock ticker block): only what this project calls.
package com.simibubi.create.content.logistics.stockTicker;

import com.simibubi.create.Create;
import com.simibubi.create.foundation.block.IBE;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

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
