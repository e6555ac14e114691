/*
 * Registers the client-side visuals for the mod's content and wires them to their registry
 * entries: block entity and entity renderers, model layer definitions for the two drone models,
 * and the drone port menu screen. It also adds a "cel:state" item property for the wireless stock
 * manager, which item models can use to pick a look from flags in the stack's custom data. Each
 * handler is a static method that the event bus calls once, during the matching client loading
 * event.
 */
package com.selremex.cel.events;

import com.selremex.cel.blocks.port.gui.DronePortScreen;
import com.selremex.cel.blocks.sensor.client.TrainSensorRenderer;
import com.selremex.cel.client.renderer.DroneBlockModel;
import com.selremex.cel.client.renderer.DroneModel;
import com.selremex.cel.client.renderer.DronePortRenderer;
import com.selremex.cel.client.renderer.DroneRenderer;
import com.selremex.cel.reg.CelReg;
import com.simibubi.create.content.logistics.funnel.FunnelRenderer;
import com.simibubi.create.content.logistics.tunnel.BeltTunnelRenderer;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

/**
 * Subscribed only on the physical client, so none of these renderer or screen classes are loaded
 * on a dedicated server.
 */
@EventBusSubscriber(modid = "cel", value = Dist.CLIENT)
public class CelClientEvents {

    @SubscribeEvent
    public static void registerRenderers(net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(CelReg.TRAIN_SENSOR_BE.get(), TrainSensorRenderer::new);
        event.registerEntityRenderer(CelReg.DELIVERY_DRONE.get(), DroneRenderer::new);
        // The freight scanner and logistics funnel block entities reuse Create's belt tunnel and
        // funnel renderers, so their block entities must provide what those renderers read.
        event.registerBlockEntityRenderer(CelReg.FREIGHT_SCANNER_BE.get(), BeltTunnelRenderer::new);
        event.registerBlockEntityRenderer(CelReg.LOGISTICS_FUNNEL_BE.get(), FunnelRenderer::new);
        // The drone port renderer is registered through the vanilla static renderer table. The
        // other block entity renderers in this method are registered through the event.
        BlockEntityRenderers.register(CelReg.DRONE_PORT_BE.get(), DronePortRenderer::new);
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each layer location is tied to the factory that builds its mesh. The drone renderers can
        // only bake their models if these layers are registered.
        event.registerLayerDefinition(DroneModel.LAYER_LOCATION, DroneModel::createBodyLayer);
        event.registerLayerDefinition(DroneBlockModel.LAYER_LOCATION, DroneBlockModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerScreens(net.neoforged.neoforge.client.event.RegisterMenuScreensEvent event) {
        event.register(
                CelReg.DRONE_PORT_MENU.get(),
                DronePortScreen::new);
    }

    @SubscribeEvent
    public static void onClientSetup(net.neoforged.fml.event.lifecycle.FMLClientSetupEvent event) {
        // The registration is queued to run on the main client thread instead of directly in the
        // setup event handler.
        event.enqueueWork(() -> {
            ItemProperties.register(CelReg.WIRELESS_STOCK_MANAGER.get(), 
                ResourceLocation.fromNamespaceAndPath("cel", "state"),
                (stack, level, entity, seed) -> {
                    // A stack with no custom data falls back to the empty data, so the lookup
                    // never fails and the result is 0.
                    net.minecraft.world.item.component.CustomData data = stack.getOrDefault(net.minecraft.core.component.DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY);
                    net.minecraft.nbt.CompoundTag tag = data.copyTag();
                    // The checks go from highest to lowest priority. For example, a stack carrying
                    // both Powered and BlaizeEdition, as WirelessStockManagerItem.setBlaize writes
                    // it, yields 3.0 and not 1.0.
                    if (tag.getBoolean("BlaizeEdition")) return 3.0f;
                    if (tag.getBoolean("CrossDimensional")) return 2.0f;
                    if (tag.getBoolean("Powered")) return 1.0f;
                    return 0.0f;
                }
            );
        });
    }
}
