// Plain stand-in for Create 6.
package com.simibubi.create;

import com.simibubi.create.content.kinetics.belt.*;
import com.simibubi.create.content.logistics.packagerLink.*;
import com.simibubi.create.content.logistics.stockTicker.*;
import com.simibubi.create.content.trains.entity.*;
import com.simibubi.create.content.trains.signal.*;
import com.simibubi.create.content.trains.station.*;
import com.simibubi.create.content.trains.track.*;
import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.common.extensions.*;
import net.neoforged.neoforge.registries.*;

// Stand-in: the content Create keeps in AllBlocks, AllItems, AllBlockEntityTypes, AllEntityTypes and AllMenuTypes.
@Mod(Create.ID)
public class Create {
    public static final String ID = "create";
    public static final GlobalLogisticsManager LOGISTICS = new GlobalLogisticsManager();

    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, ID);
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, ID);
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, ID);
    private static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, ID);
    private static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(Registries.MENU, ID);

    public static final DeferredHolder<Item, Item> PACKAGE = ITEMS.register("package", () -> new Item(new Item.Properties().stacksTo(1)));
    public static final DeferredHolder<Item, Item> CARDBOARD_PACKAGE_12x10 = ITEMS.register("cardboard_package_12x10", () -> new Item(new Item.Properties().stacksTo(1)));

    public static final DeferredHolder<Block, TrackBlock> TRACK = block("track", TrackBlock::new);
    public static final DeferredHolder<Block, SignalBlock> SIGNAL = block("signal", SignalBlock::new);
    public static final DeferredHolder<Block, StationBlock> STATION = block("station", StationBlock::new);
    public static final DeferredHolder<Block, StockTickerBlock> STOCK_TICKER = block("stock_ticker", StockTickerBlock::new);
    public static final DeferredHolder<Block, BeltBlock> BELT = block("belt", BeltBlock::new);

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SignalBlockEntity>> SIGNAL_BE = BLOCK_ENTITY_TYPES.register("signal",
            () -> BlockEntityType.Builder.of((p, s) -> new SignalBlockEntity(Create.SIGNAL_BE.get(), p, s), SIGNAL.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<StationBlockEntity>> STATION_BE = BLOCK_ENTITY_TYPES.register("station",
            () -> BlockEntityType.Builder.of((p, s) -> new StationBlockEntity(Create.STATION_BE.get(), p, s), STATION.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<StockTickerBlockEntity>> STOCK_TICKER_BE = BLOCK_ENTITY_TYPES.register("stock_ticker",
            () -> BlockEntityType.Builder.of((p, s) -> new StockTickerBlockEntity(Create.STOCK_TICKER_BE.get(), p, s), STOCK_TICKER.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BeltBlockEntity>> BELT_BE = BLOCK_ENTITY_TYPES.register("belt",
            () -> BlockEntityType.Builder.of((p, s) -> new BeltBlockEntity(Create.BELT_BE.get(), p, s), BELT.get()).build(null));

    public static final DeferredHolder<EntityType<?>, EntityType<CarriageContraptionEntity>> CARRIAGE_CONTRAPTION = ENTITY_TYPES.register("carriage_contraption",
            () -> EntityType.Builder.<CarriageContraptionEntity>of(CarriageContraptionEntity::new, MobCategory.MISC).sized(1, 1).build("carriage_contraption"));

    public static final DeferredHolder<MenuType<?>, MenuType<StockKeeperRequestMenu>> STOCK_KEEPER_REQUEST = MENU_TYPES.register("stock_keeper_request",
            () -> IMenuTypeExtension.create((id, inv, buf) -> new StockKeeperRequestMenu(Create.STOCK_KEEPER_REQUEST.get(), id, inv, buf)));

    public Create(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITY_TYPES.register(modEventBus);
        ENTITY_TYPES.register(modEventBus);
        MENU_TYPES.register(modEventBus);
    }

    private static <B extends Block> DeferredHolder<Block, B> block(String name, Function<BlockBehaviour.Properties, B> factory) {
        // Every block here gets default properties and a plain BlockItem, while Create gives its
        // signals and stations a TrackTargetingBlockItem.
        DeferredHolder<Block, B> block = BLOCKS.register(name, () -> factory.apply(BlockBehaviour.Properties.of()));
        ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
        return block;
    }
}
