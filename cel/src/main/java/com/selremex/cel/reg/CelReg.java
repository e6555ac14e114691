/*
 * Registers the mod's blocks, items, drone entity type, block entity types and drone port menu
 * under the "cel" namespace through five NeoForge deferred registers. Each holder only keeps a
 * supplier, and the object is built once register has attached the registers to the mod event bus
 * and the game fires its registry events. The block helper pairs a block with a plain BlockItem of
 * the same id. The train sensor, speaker and signal light get their own item classes and are
 * registered by hand. Item and block entity suppliers call get on block holders, so they depend on
 * blocks being registered first.
 */
package com.selremex.cel.reg;

import com.selremex.cel.blocks.ballast.BallastBlock;
import com.selremex.cel.blocks.funnel.LogisticsFunnelBlock;
import com.selremex.cel.blocks.funnel.LogisticsFunnelBlockEntity;
import com.selremex.cel.blocks.manager.FactoryBoardManagerBlock;
import com.selremex.cel.blocks.manager.FactoryBoardManagerBlockEntity;
import com.selremex.cel.blocks.path.LogisticsPathBlock;
import com.selremex.cel.blocks.port.DronePortBlock;
import com.selremex.cel.blocks.port.DronePortBlockEntity;
import com.selremex.cel.blocks.port.gui.DronePortMenu;
import com.selremex.cel.blocks.scanner.FreightScannerBlock;
import com.selremex.cel.blocks.scanner.FreightScannerBlockEntity;
import com.selremex.cel.blocks.sensor.TrainSensorBlock;
import com.selremex.cel.blocks.sensor.TrainSensorBlockEntity;
import com.selremex.cel.blocks.signal.TrainSignalLightBlock;
import com.selremex.cel.blocks.signal.TrainSignalLightBlockEntity;
import com.selremex.cel.blocks.signal.TrainSignalLightItem;
import com.selremex.cel.blocks.speaker.TrainSpeakerBlock;
import com.selremex.cel.blocks.speaker.TrainSpeakerBlockEntity;
import com.selremex.cel.blocks.speaker.TrainSpeakerItem;
import com.selremex.cel.entities.DroneEntity;
import com.selremex.cel.items.DroneRemoteItem;
import com.selremex.cel.items.WirelessStockManagerItem;
import com.selremex.cel.items.tablet.FactoryBoardTabletItem;
import com.simibubi.create.content.trains.graph.EdgePointType;
import com.simibubi.create.content.trains.track.TrackTargetingBlockItem;

import java.util.function.Function;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CelReg {
    /**
     * Declared before every holder because static initialisers run top to bottom and each holder
     * registers into one of these. All five share the "cel" namespace, so "drone_port" becomes
     * cel:drone_port in each registry.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "cel");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "cel");
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, "cel");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "cel");
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, "cel");

    // --- BLOCKS (each with its item) ---
    public static final DeferredHolder<Block, DronePortBlock> DRONE_PORT = block("drone_port", DronePortBlock::new);
    /**
     * Registered directly instead of through the block helper because its item is not a plain
     * BlockItem. The block and the item reuse "train_sensor" as their id, which works because the
     * two registries are separate.
     */
    public static final DeferredHolder<Block, TrainSensorBlock> TRAIN_SENSOR = BLOCKS.register("train_sensor",
            () -> new TrainSensorBlock(BlockBehaviour.Properties.of()));
    /**
     * ofType gives a factory for Create's track-targeting item, bound to the OBSERVER edge-point
     * type, which is then applied to the sensor block. TRAIN_SENSOR.get() runs only inside the
     * supplier, after the block exists.
     */
    public static final DeferredHolder<Item, TrackTargetingBlockItem> TRAIN_SENSOR_ITEM = ITEMS.register("train_sensor",
            () -> TrackTargetingBlockItem.ofType(EdgePointType.OBSERVER).apply(TRAIN_SENSOR.get(), new Item.Properties()));
    public static final DeferredHolder<Block, TrainSpeakerBlock> TRAIN_SPEAKER = BLOCKS.register("train_speaker",
            () -> new TrainSpeakerBlock(BlockBehaviour.Properties.of()));
    /**
     * Same pattern as the sensor: the block and its TrainSpeakerItem are two holders under one id.
     */
    public static final DeferredHolder<Item, TrainSpeakerItem> TRAIN_SPEAKER_ITEM = ITEMS.register("train_speaker",
            () -> new TrainSpeakerItem(TRAIN_SPEAKER.get(), new Item.Properties()));
    public static final DeferredHolder<Block, TrainSignalLightBlock> TRAIN_SIGNAL_LIGHT = BLOCKS.register("train_signal_light",
            () -> new TrainSignalLightBlock(BlockBehaviour.Properties.of()));
    public static final DeferredHolder<Item, TrainSignalLightItem> TRAIN_SIGNAL_LIGHT_ITEM = ITEMS.register("train_signal_light",
            () -> new TrainSignalLightItem(TRAIN_SIGNAL_LIGHT.get(), new Item.Properties()));
    /**
     * The helper also registers a default BlockItem under the same id, and that item holder is not
     * kept in any field.
     */
    public static final DeferredHolder<Block, LogisticsFunnelBlock> LOGISTICS_FUNNEL = block("logistics_funnel", LogisticsFunnelBlock::new);
    public static final DeferredHolder<Block, FreightScannerBlock> FREIGHT_SCANNER = block("freight_scanner", FreightScannerBlock::new);
    public static final DeferredHolder<Block, FactoryBoardManagerBlock> FACTORY_BOARD_MANAGER = block("factory_board_manager", FactoryBoardManagerBlock::new);
    public static final DeferredHolder<Block, LogisticsPathBlock> LOGISTICS_PATH = block("logistics_path", LogisticsPathBlock::new);
    public static final DeferredHolder<Block, BallastBlock> BALLAST = block("ballast", BallastBlock::new);

    // --- ITEMS ---
    public static final DeferredHolder<Item, DroneRemoteItem> DRONE_REMOTE = ITEMS.register("drone_remote",
            () -> new DroneRemoteItem(new Item.Properties().stacksTo(1)));
    /**
     * stacksTo(1) caps the remote and the stock manager at one per stack, while the tablet keeps
     * the default stack size.
     */
    public static final DeferredHolder<Item, WirelessStockManagerItem> WIRELESS_STOCK_MANAGER = ITEMS.register("wireless_stock_manager",
            () -> new WirelessStockManagerItem(new Item.Properties().stacksTo(1)));
    public static final DeferredHolder<Item, FactoryBoardTabletItem> FACTORY_BOARD_TABLET = ITEMS.register("factory_board_tablet",
            () -> new FactoryBoardTabletItem(new Item.Properties()));

    // --- ENTITIES ---
    public static final DeferredHolder<EntityType<?>, EntityType<DroneEntity>> DELIVERY_DRONE = ENTITY_TYPES.register("delivery_drone",
            () -> EntityType.Builder.<DroneEntity>of(DroneEntity::new, MobCategory.MISC).sized(0.8F, 0.5F).build("delivery_drone"));

    // --- BLOCK ENTITIES ---
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DronePortBlockEntity>> DRONE_PORT_BE = BLOCK_ENTITY_TYPES.register("drone_port",
            () -> BlockEntityType.Builder.of(DronePortBlockEntity::new, DRONE_PORT.get()).build(null));
    /**
     * Each block entity type is valid only on the one block passed to Builder.of, and build(null)
     * supplies no data-fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TrainSensorBlockEntity>> TRAIN_SENSOR_BE = BLOCK_ENTITY_TYPES.register("train_sensor",
            () -> BlockEntityType.Builder.of(TrainSensorBlockEntity::new, TRAIN_SENSOR.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TrainSpeakerBlockEntity>> TRAIN_SPEAKER_BE = BLOCK_ENTITY_TYPES.register("train_speaker",
            () -> BlockEntityType.Builder.of(TrainSpeakerBlockEntity::new, TRAIN_SPEAKER.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TrainSignalLightBlockEntity>> TRAIN_SIGNAL_LIGHT_BE = BLOCK_ENTITY_TYPES.register("train_signal_light",
            () -> BlockEntityType.Builder.of(TrainSignalLightBlockEntity::new, TRAIN_SIGNAL_LIGHT.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<LogisticsFunnelBlockEntity>> LOGISTICS_FUNNEL_BE = BLOCK_ENTITY_TYPES.register("logistics_funnel",
            () -> BlockEntityType.Builder.of(LogisticsFunnelBlockEntity::new, LOGISTICS_FUNNEL.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FreightScannerBlockEntity>> FREIGHT_SCANNER_BE = BLOCK_ENTITY_TYPES.register("freight_scanner",
            () -> BlockEntityType.Builder.of(FreightScannerBlockEntity::new, FREIGHT_SCANNER.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FactoryBoardManagerBlockEntity>> FACTORY_BOARD_MANAGER_BE = BLOCK_ENTITY_TYPES.register("factory_board_manager",
            () -> BlockEntityType.Builder.of(FactoryBoardManagerBlockEntity::new, FACTORY_BOARD_MANAGER.get()).build(null));

    // --- MENUS ---
    public static final DeferredHolder<MenuType<?>, MenuType<DronePortMenu>> DRONE_PORT_MENU = MENUS.register("drone_port",
            () -> IMenuTypeExtension.create(DronePortMenu::new));

    /**
     * Registers a block built from default BlockBehaviour properties, plus a matching BlockItem
     * under the same name, and returns only the block holder. For example, block("ballast",
     * BallastBlock::new) yields cel:ballast in both the block and item registries.
     */
    private static <B extends Block> DeferredHolder<Block, B> block(String name, Function<BlockBehaviour.Properties, B> factory) {
        DeferredHolder<Block, B> block = BLOCKS.register(name, () -> factory.apply(BlockBehaviour.Properties.of()));
        // The item supplier reads the block holder lazily. Calling block.get() out here, before
        // the registry event, would fail because the block is not bound yet.
        ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
        return block;
    }

    /**
     * Call this once with the mod event bus. Each register call only adds a listener, so nothing
     * is built until the registry events fire.
     */
    public static void register(IEventBus modEventBus) {
        CelSounds.SOUNDS.register(modEventBus);
        // The order of these calls does not set registration order; the game's registry order
        // does, and it puts blocks before the items and block entity types that read them.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        ENTITY_TYPES.register(modEventBus);
        BLOCK_ENTITY_TYPES.register(modEventBus);
        MENUS.register(modEventBus);
    }
}
