package dev.dex.client.mixin;

import dev.dex.client.modules.codeengine.CriticalsModule;
import dev.dex.client.modules.codeengine.HitParticlesModule;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(net.minecraft.class_636.class)
public abstract class CodeAttackMixin {
    @Inject(method = "method_2918", at = @At("HEAD"))
    private void dex$before(net.minecraft.class_1657 player, net.minecraft.class_1297 target, CallbackInfo ci) {
        if (CriticalsModule.instance != null) CriticalsModule.instance.beforeAttack(target);
    }

    @Inject(method = "method_2918", at = @At("RETURN"))
    private void dex$after(net.minecraft.class_1657 player, net.minecraft.class_1297 target, CallbackInfo ci) {
        if (CriticalsModule.instance != null) CriticalsModule.instance.afterAttack();
        if (HitParticlesModule.instance != null) HitParticlesModule.instance.onAttack(target);
    }
}
