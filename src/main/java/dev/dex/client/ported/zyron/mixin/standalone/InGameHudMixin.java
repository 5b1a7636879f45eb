/*
 * Brackets method_1753 with two hooks. At HEAD, the module registered as "hud" draws its radar
 * background if it is an active ModuleHud, so the original content is drawn over it. At TAIL, a
 * Render2dEvent is posted with the draw context and a tick value, while DrawContextManager holds
 * that context for the duration of the post.
 */
package dev.dex.client.ported.zyron.mixin.standalone;

import dev.dex.client.ported.zyron.framework.ModuleManager;
import dev.dex.client.ported.zyron.framework.Render2dEvent;
import dev.dex.client.ported.zyron.framework.Zyron;
import dev.dex.client.ported.zyron.modules.ModuleHud;
import dev.dex.client.ported.zyron.render.DrawContextManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public abstract class InGameHudMixin {
    @Inject(method = "method_1753", at = @At("HEAD"))
    private void zyron$renderRadarBackground(class_332 context, class_9779 renderTickCounter, CallbackInfo info) {
        if (ModuleManager.get().get("hud") instanceof ModuleHud hud && hud.isActive()) {
            hud.renderRadarBackground(context);
        }
    }

    @Inject(method = "method_1753", at = @At("TAIL"))
    private void zyron$renderHud(class_332 context, class_9779 renderTickCounter, CallbackInfo info) {
        DrawContextManager.begin(context);
        // try/finally makes DrawContextManager.end() run even if a listener throws, which keeps
        // begin and end paired from frame to frame.
        try {
            // method_60637 is called with false, and its float result goes into the event
            // unchanged.
            Zyron.EVENT_BUS.post(new Render2dEvent(context, renderTickCounter.method_60637(false)));
        } finally {
            DrawContextManager.end();
        }
    }
}
