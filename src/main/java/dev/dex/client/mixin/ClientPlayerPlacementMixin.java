package dev.dex.client.mixin;

import dev.dex.client.modules.automation.PlacementRotationSpoofer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(net.minecraft.class_746.class)
public abstract class ClientPlayerPlacementMixin {
    @Inject(method = "method_3136", at = @At("HEAD"))
    private void dex$beforePlacementRotation(CallbackInfo ci) {
        PlacementRotationSpoofer.beforeMovementPackets((net.minecraft.class_746) (Object) this);
    }

    @Inject(method = "method_3136", at = @At("RETURN"))
    private void dex$afterPlacementRotation(CallbackInfo ci) {
        PlacementRotationSpoofer.afterMovementPackets((net.minecraft.class_746) (Object) this);
    }
}
