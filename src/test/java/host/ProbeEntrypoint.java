package host;

import dev.dex.client.mixin.InteractionAccess;
import dev.dex.client.mixin.MinecraftClientAccess;
import dev.dex.client.mixin.RenderLayerFactory;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_2561;
import net.minecraft.class_310;

/** LauncherTest's client entrypoint: uses the accessors the test mixin configs apply and tells in chat what it saw, as a module would. */
public class ProbeEntrypoint implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        class_310 mc = class_310.method_1551();
        ((InteractionAccess) mc.field_1761).dex$syncSelectedSlot();
        ((MinecraftClientAccess) mc).dex$setAttackCooldown(7);
        RenderLayerFactory.dex$create("probe", null);
        say(mc, "attack cooldown " + ((MinecraftClientAccess) mc).dex$getAttackCooldown() + "/" + mc.field_1771);
        WorldRenderEvents.END_EXTRACTION.register(context -> {
            if (mc.window.isPressed(344)) say(mc, "right shift down");
        });
    }

    private static void say(class_310 mc, String text) {
        mc.field_1724.method_7353(class_2561.method_43470(text), false);
    }
}
