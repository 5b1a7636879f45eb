/*
 * Adds sky-art drawing to the end of the target sky method: after the original finishes, and only
 * when ModuleSkyArts.shouldRender() is true, it draws the selected sky background and then the
 * selected artwork.
 */
package dev.dex.client.ported.zyron.mixin.standalone;

import dev.dex.client.ported.zyron.modules.ModuleSkyArts;
import dev.dex.client.ported.zyron.render.CSkyBackgroundRenderer;
import dev.dex.client.ported.zyron.render.SkyArtRenderer;

import net.minecraft.class_12131;
import net.minecraft.class_4587;
import net.minecraft.class_9975;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_9975.class)
public abstract class SkyRenderingMixin {
    @Inject(method = "method_62307", at = @At("TAIL"))
    private void zyron$renderSkyArt(class_4587 matrices, float width, float height, float tickDelta,
            class_12131 input, float ticks, float alpha, CallbackInfo callback) {
        // The injected parameters are unused; the module's static state alone decides whether and
        // what to draw.
        if (!ModuleSkyArts.shouldRender()) return;
        CSkyBackgroundRenderer.render(ModuleSkyArts.selectedSky());
        SkyArtRenderer.render(ModuleSkyArts.selectedArtwork());
    }
}
