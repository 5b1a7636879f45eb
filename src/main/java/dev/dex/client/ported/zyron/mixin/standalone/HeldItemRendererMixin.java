/*
 * Hooks the start of two methods of the target renderer class and defers to the ModuleToolSize
 * singleton. The swing hook applies the module's own transform to the matrix stack and then
 * cancels the original method. The scale hook only adds a scale to the matrices before the
 * original renders, so nothing is skipped.
 */
package dev.dex.client.ported.zyron.mixin.standalone;

import dev.dex.client.ported.zyron.modules.ModuleToolSize;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11659;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_759;
import net.minecraft.class_811;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public abstract class HeldItemRendererMixin {
    @Inject(method = "method_65816", at = @At("HEAD"), cancellable = true)
    private void zyron$replaceLocalToolSwing(float equipProgress, class_4587 matrices, int handId, class_1306 arm, CallbackInfo callback) {
        ModuleToolSize moduleToolSize = ModuleToolSize.getInstance();
        // A null instance or a false shouldAnimate returns without cancelling, so the original
        // swing code runs unchanged.
        if (moduleToolSize == null || !moduleToolSize.shouldAnimate(arm)) return;

        moduleToolSize.applySwingTransform(matrices, arm, handId, equipProgress);
        // Cancelling after the custom transform replaces the original transform instead of
        // applying both.
        callback.cancel();
    }

    @Inject(method = "method_3233(Lnet/minecraft/class_1309;Lnet/minecraft/class_1799;Lnet/minecraft/class_811;Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;I)V", at = @At("HEAD"))
    private void zyron$scaleLocalTool(class_1309 entity, class_1799 stack, class_811 renderMode, class_4587 matrices, class_11659 queue, int light, CallbackInfo callback) {
        ModuleToolSize moduleToolSize = ModuleToolSize.getInstance();
        if (moduleToolSize != null && moduleToolSize.shouldScale(entity, stack, renderMode))
            moduleToolSize.applyToolScale(matrices);
    }
}
