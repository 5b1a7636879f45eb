package dev.dex.client.ported.zyron.modules;

import dev.dex.client.gui.DexScreen;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.Module;
import dev.dex.client.ported.zyron.framework.ModuleManager;
import dev.dex.client.ported.zyron.framework.Zyron;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_2561;
import net.minecraft.class_310;

/**
 * HostModulesTest's entrypoint after the mod's two: tells in chat how many modules of how many
 * classes the ported manager holds and the ids of the Dex wrappers' Free Cam and Spawner Protect;
 * then each tick how far the client tick moved a swing started at its head, and where the camera
 * and the player's eyes are when the world renders.
 */
public class StartProbe implements ClientModInitializer {
    private final class_310 mc = class_310.method_1551();

    @Override
    public void onInitializeClient() {
        List<Module> modules = ModuleManager.get().getAll();
        String ids = DexScreen.modules.get().stream().filter(m -> m.name.equals("Free Cam") || m.name.equals("Spawner Protect"))
                .map(m -> m.name + " holds " + ((ImportedModule) m).implementation.name).reduce((a, b) -> a + ", " + b).orElse("");
        say(modules.size() + " ported modules of " + modules.stream().map(Object::getClass).distinct().count() + " classes; " + ids);
        Zyron.EVENT_BUS.subscribe(this);
        WorldRenderEvents.BEFORE_DEBUG_RENDER.register(context -> say("camera " + mc.field_1773.method_19418().method_71156() + ", eyes " + mc.field_1724.method_33571()));
    }

    @SubscribeEvent
    private void onTickHead(GameEvent.KeyEvent event) {
        mc.field_1724.field_6252 = true;
        mc.field_1724.field_6279 = 0;
    }

    @SubscribeEvent
    private void onTickTail(GameEvent.TickEvent event) {
        say("swing ticks " + mc.field_1724.field_6279);
    }

    private void say(String text) {
        mc.field_1724.method_7353(class_2561.method_43470(text), false);
    }
}
