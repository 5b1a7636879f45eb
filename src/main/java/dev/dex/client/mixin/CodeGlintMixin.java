package dev.dex.client.mixin;

import dev.dex.client.modules.codeengine.GlintCustomiserModule;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(net.minecraft.class_12250.class)
public abstract class CodeGlintMixin {
    @Inject(method = "method_76031", at = @At("HEAD"), cancellable = true)
    private static void dex$speed(float scale, CallbackInfoReturnable<org.joml.Matrix4f> cir) {
        var module = GlintCustomiserModule.instance;
        if (module == null || !module.enabled()) return;
        var time = (long) (net.minecraft.class_156.method_658()
                * net.minecraft.class_310.method_1551().field_1690.method_48580().method_41753()
                * 8.0 * module.speed.getValue().doubleValue());
        cir.setReturnValue(new org.joml.Matrix4f()
                .translation(-(time % 110000L) / 110000.0f, (time % 30000L) / 30000.0f, 0.0f)
                .rotateZ(0.17453292f)
                .scale(scale));
    }
}
