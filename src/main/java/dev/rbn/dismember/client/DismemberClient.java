/*
 * Wires up the client side at load. onInitializeClient registers model chunks, keybinds, GUI and
 * HUD elements, block-entity and entity renderers, receivers for the two server-to-client payloads
 * declared in Dismember, blood fluid rendering, tick handlers and world-render hooks. One
 * WeldSelectionHandler is created and stored in WELD_HANDLER, and that same instance is bound to
 * both a client tick hook and an after-entities render hook. Fabric calls the handlers on one
 * event in the order they were registered, so the order of the register calls here is the order
 * they run. A final pass over RegistrateData's blocks assigns render layers from each block's
 * settings.
 */
package dev.rbn.dismember.client;

import dev.rbn.dismember.Dismember;
import dev.rbn.dismember.client.heartbeat.audio.AudioQueue;
import dev.rbn.dismember.client.heartbeat.text.TooltipProxy;
import dev.rbn.dismember.client.index.AllKeybinds;
import dev.rbn.dismember.client.index.AllModelChunks;
import dev.rbn.dismember.client.models.LifepackModel;
import dev.rbn.dismember.client.render.gui.InteractableHudElement;
import dev.rbn.dismember.client.render.view.ViewElement;
import dev.rbn.dismember.client.render.view.ViewHandler;
import dev.rbn.dismember.client.tinker.Tinker;
import dev.rbn.dismember.client.tinker.TinkerHandler;
import dev.rbn.dismember.client.tinker.render.SceneRenderer;
import dev.rbn.dismember.content.decoration.basin.BasinRenderer;
import dev.rbn.dismember.content.decoration.chest.IndustrialChestRenderer;
import dev.rbn.dismember.content.decoration.plushie.PlushieRenderer;
import dev.rbn.dismember.content.logistics.pedestal.PedestalRenderer;
import dev.rbn.dismember.content.logistics.roundabout.RoundaboutLeverRenderer;
import dev.rbn.dismember.content.mechanism.base.DebugMechanismRenderer;
import dev.rbn.dismember.content.mechanism.base.MechanismHandler;
import dev.rbn.dismember.content.mechanism.piston.PistonMechanismRenderer;
import dev.rbn.dismember.content.mechanism.welding.WeldHudHandler;
import dev.rbn.dismember.content.mechanism.welding.WeldSelectionHandler;
import dev.rbn.dismember.content.mechanism.welding.entity.WelderEntityRenderer;
import dev.rbn.dismember.content.networking.s2c.BasinItemChange;
import dev.rbn.dismember.content.networking.s2c.PedestalItemPayload;
import dev.rbn.dismember.content.power.cutoff_limiter.CutoffLimiterRenderer;
import dev.rbn.dismember.content.power.gauge.PressureGaugeRenderer;
import dev.rbn.dismember.content.power.generator.GeneratorRenderer;
import dev.rbn.dismember.content.power.machines.hydraulic_piston.HydraulicPistonRenderer;
import dev.rbn.dismember.content.power.machines.press.PressRenderer;
import dev.rbn.dismember.foundation.interaction.ValueInteractionManager;
import dev.rbn.dismember.index.AllBlockEntityTypes;
import dev.rbn.dismember.index.AllEntities;
import dev.rbn.dismember.index.AllFluids;
import dev.rbn.dismember.registrate.RegistrateData;
import dev.rbn.dismember.registrate.parts.block.BlockEntry;
import dev.rbn.dismember.registrate.parts.block.LayerType;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.render.fluid.v1.SimpleFluidRenderHandler;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.SpecialGuiElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.fabricmc.fabric.impl.client.rendering.BlockEntityRendererRegistryImpl;
import net.fabricmc.fabric.impl.client.rendering.BlockRenderLayerMapImpl;
import net.fabricmc.fabric.impl.client.rendering.EntityRendererRegistryImpl;
import net.fabricmc.fabric.impl.client.rendering.fluid.FluidRenderHandlerRegistryImpl;
import net.fabricmc.fabric.impl.client.rendering.hud.HudElementRegistryImpl;
import net.minecraft.class_11515;
import net.minecraft.class_2960;
import net.minecraft.class_3611;
import net.minecraft.class_4722;
import net.minecraft.class_4730;
import net.minecraft.class_5601;
import net.minecraft.class_7923;

public class DismemberClient implements ClientModInitializer {
    /**
     * Three sprite references on the same atlas constant, one for each texture path under
     * entity/chest: the single chest and its left and right variants, all in the dismember
     * namespace.
     */
    public static final class_4730 INDUSTRIAL_CHEST = new class_4730(class_4722.field_21709, class_2960.method_60655(Dismember.MOD_ID, "entity/chest/industrial_iron_chest"));
    public static final class_4730 INDUSTRIAL_CHEST_LEFT = new class_4730(class_4722.field_21709, class_2960.method_60655(Dismember.MOD_ID, "entity/chest/industrial_iron_chest_left"));
    public static final class_4730 INDUSTRIAL_CHEST_RIGHT = new class_4730(class_4722.field_21709, class_2960.method_60655(Dismember.MOD_ID, "entity/chest/industrial_iron_chest_right"));

    /**
     * Model layer dismember:lifepack with layer name "main"; onInitializeClient binds it to
     * LifepackModel::createBodyLayer.
     */
    public static final class_5601 LIFEPACK = new class_5601(class_2960.method_60655(Dismember.MOD_ID, "lifepack"), "main");

    /**
     * Null until onInitializeClient assigns it. The tick and render hooks are bound to whichever
     * instance it holds at the moment they are registered.
     */
    public static WeldSelectionHandler WELD_HANDLER;

    @Override
    public void onInitializeClient() {
        AllModelChunks.register();
        AllKeybinds.register();

        // Tinker.init runs before the GUI element factory is registered; the factory builds a new
        // SceneRenderer from each context's vertex consumers.
        Tinker.init();
        SpecialGuiElementRegistry.register(context -> new SceneRenderer(context.vertexConsumers()));

        // Must be assigned before the WELD_HANDLER::tick and ::renderSelection references below.
        // Java evaluates the receiver when a bound method reference is created, and a null
        // receiver there throws NullPointerException.
        DismemberClient.WELD_HANDLER = new WeldSelectionHandler();

        // AudioQueue is initialized before its tick is hooked. It and MechanismHandler run at the
        // end of each client world tick, so they only run while a world exists, unlike the
        // END_CLIENT_TICK handlers further down.
        AudioQueue.initialize();
        ClientTickEvents.END_WORLD_TICK.register(AudioQueue::tick);
        ClientTickEvents.END_WORLD_TICK.register(MechanismHandler::tick);

        EntityModelLayerRegistry.registerModelLayer(DismemberClient.LIFEPACK, LifepackModel::createBodyLayer);

        // One element goes at the start of the HUD element list and the other at the end, so the
        // view element is drawn before, and the interactable element after, the other HUD
        // elements.
        HudElementRegistryImpl.addFirst(class_2960.method_60655(Dismember.MOD_ID, "view"), new ViewElement());
        HudElementRegistryImpl.addLast(class_2960.method_60655(Dismember.MOD_ID, "interactable"), new InteractableHudElement());
        
        // Constructor references act as factories; these calls create no renderer objects
        // themselves.
        BlockEntityRendererRegistryImpl.register(AllBlockEntityTypes.GENERATOR, GeneratorRenderer::new);
        BlockEntityRendererRegistryImpl.register(AllBlockEntityTypes.PLUSHIE, PlushieRenderer::new);
        BlockEntityRendererRegistryImpl.register(AllBlockEntityTypes.INDUSTRIAL_CHEST, IndustrialChestRenderer::new);
        BlockEntityRendererRegistryImpl.register(AllBlockEntityTypes.PRESS, PressRenderer::new);
        BlockEntityRendererRegistryImpl.register(AllBlockEntityTypes.BASIN, BasinRenderer::new);
        BlockEntityRendererRegistryImpl.register(AllBlockEntityTypes.ROUNDABOUT_LEVER, RoundaboutLeverRenderer::new);
        BlockEntityRendererRegistryImpl.register(AllBlockEntityTypes.PEDESTAL, PedestalRenderer::new);
        BlockEntityRendererRegistryImpl.register(AllBlockEntityTypes.CUTOFF_LIMITER, CutoffLimiterRenderer::new);
        BlockEntityRendererRegistryImpl.register(AllBlockEntityTypes.PRESSURE_GAUGE, PressureGaugeRenderer::new);
        BlockEntityRendererRegistryImpl.register(AllBlockEntityTypes.HYDRAULIC_PISTON, HydraulicPistonRenderer::new);

        EntityRendererRegistryImpl.register(AllEntities.DEBUG_MECHANISM, DebugMechanismRenderer::new);
        EntityRendererRegistryImpl.register(AllEntities.PISTON_MECHANISM, PistonMechanismRenderer::new);

        EntityRendererRegistryImpl.register(AllEntities.WELD, WelderEntityRenderer::new);

        // These receivers pair with the server-to-client payload types that Dismember.onInitialize
        // registers.
        ClientPlayNetworking.registerGlobalReceiver(BasinItemChange.TYPE, new BasinItemChange.Reciever());
        ClientPlayNetworking.registerGlobalReceiver(PedestalItemPayload.TYPE, new PedestalItemPayload.Reciever());

        // Still and flowing blood share one handler: the first texture is for the still fluid, the
        // second for the flowing one, with the water overlay on top.
        FluidRenderHandlerRegistryImpl.INSTANCE.register(AllFluids.BLOOD, AllFluids.BLOOD_FLOWING, new SimpleFluidRenderHandler(
            class_2960.method_60655(Dismember.MOD_ID, "block/blood"),
            class_2960.method_60655(Dismember.MOD_ID, "block/blood_flowing"),
            SimpleFluidRenderHandler.WATER_OVERLAY
        ));
		// Both blood fluids go into a different layer constant from the cutout one the block loop
		// below uses.
		BlockRenderLayerMap.putFluids(class_11515.field_60926, new class_3611[] {AllFluids.BLOOD, AllFluids.BLOOD_FLOWING});

        ClientTickEvents.END_CLIENT_TICK.register(ViewHandler::tick);
        ClientTickEvents.END_CLIENT_TICK.register(TinkerHandler::tick);
        ClientTickEvents.END_CLIENT_TICK.register(DismemberClient.WELD_HANDLER::tick);
        ClientTickEvents.END_CLIENT_TICK.register(WeldHudHandler::tick);
        ClientTickEvents.END_CLIENT_TICK.register(ValueInteractionManager::tick);

        // ValueInteractionManager has both a client tick hook and an after-entities render hook,
        // as the weld handler does.
        WorldRenderEvents.AFTER_ENTITIES.register(ValueInteractionManager::render);

        WorldRenderEvents.AFTER_ENTITIES.register(DismemberClient.WELD_HANDLER::renderSelection);

        // Blocks registered with a non-normal layer get a cutout render layer
        for (BlockEntry<?> block : RegistrateData.blocks()) {
			if (block.getSettings().layer() != LayerType.NORMAL) {
				// Every non-NORMAL LayerType maps to the same layer here. ifPresent skips any
				// entry whose id is not in the block registry, so such a block gets no layer and
				// no error.
				class_7923.field_41175.method_10223(block.getId()).ifPresent(blockReference -> BlockRenderLayerMapImpl.putBlock(blockReference.comp_349(), class_11515.field_60925));
			}
		}

        // Item tooltips are routed through TooltipProxy.itemTooltip.
        ItemTooltipCallback.EVENT.register(TooltipProxy::itemTooltip);
    }
}
