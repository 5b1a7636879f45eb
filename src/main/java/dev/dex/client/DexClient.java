package dev.dex.client;

import dev.dex.client.event.DexEvents;
import dev.dex.client.gui.DexScreen;
import dev.dex.client.module.ModuleManager;
import dev.dex.client.modules.codeengine.CodeRender;
import dev.dex.client.modules.codeengine.GlintTextures;
import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.JoinWorldEvent;
import dev.dex.client.ported.zyron.framework.LeaveWorldEvent;
import dev.dex.client.ported.zyron.framework.Render2dEvent;
import dev.dex.client.ported.zyron.framework.Render3dEvent;
import dev.dex.client.ported.zyron.framework.Toast;
import dev.dex.client.ported.zyron.framework.Zyron;
import dev.dex.client.render.WorldOverlay;
import dev.dex.client.setting.DexSettings;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_310;

/**
 * The Dex client's entry point: builds the modules once and joins the parts nothing else starts. Ticks, world
 * changes and HUD frames reach the Dex events through the ported event bus, which its mixins feed; notifications
 * also show as a toast.
 */
public final class DexClient implements ClientModInitializer {
    private static ModuleManager modules;

    @Override
    public void onInitializeClient() {
        if (modules != null) return;
        modules = new ModuleManager();
        DexScreen.modules = modules::all;
        DexSettings.load(modules.all());
        CodeRender.init();
        GlintTextures.init();
        WorldOverlay.init();
        WorldRenderEvents.BEFORE_DEBUG_RENDER.register(context -> {
            class_310 mc = class_310.method_1551();
            Zyron.EVENT_BUS.post(new Render3dEvent(context.matrices(), context.consumers(),
                    mc.field_1773.method_19418().method_71156(), mc.method_61966().method_60637(false)));
        });
        DexEvents.NOTIFICATION.register(message -> class_310.method_1551().method_1566().method_1999(new Toast.ToastBuilder("Dex Client").text(message).build()));
        Zyron.EVENT_BUS.subscribe(this);
    }

    @SubscribeEvent
    private void onTick(GameEvent.TickEvent event) { DexEvents.TICK.invoker().tick(); }

    @SubscribeEvent
    private void onJoin(JoinWorldEvent event) { DexEvents.WORLD.invoker().changed(true); }

    @SubscribeEvent
    private void onLeave(LeaveWorldEvent event) { DexEvents.WORLD.invoker().changed(false); }

    @SubscribeEvent
    private void onHud(Render2dEvent event) { DexEvents.RENDER.invoker().render(event.context); }
}
