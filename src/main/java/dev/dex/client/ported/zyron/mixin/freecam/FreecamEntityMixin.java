/*
 * Overrides three entity hooks while freecam is active. Look-direction changes for the entity held
 * in class_310.method_1551().field_1724 are rerouted into the module's rotation and cancelled.
 * method_5715 reports the locked comp_3164 flag for that same entity. method_5640(D)Z returns true
 * for any entity below the distance threshold.
 */
package dev.dex.client.ported.zyron.mixin.freecam;

import dev.dex.client.ported.zyron.modules.ModuleFreeCam;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(value = class_1297.class, remap = true)
public class FreecamEntityMixin
{
    @Inject(method = "method_5872", at = @At("HEAD"), cancellable = true, require = 1)
    private void zyron$onChangeLookDirection(double dx, double dy, CallbackInfo ci)
    {
        class_1297 entity = (class_1297) (Object) this;
        ModuleFreeCam freeCam = ModuleFreeCam.instance;

        // This is a reference comparison, so only the exact instance in field_1724 is affected and
        // every other entity keeps its normal look handling.
        if (entity == class_310.method_1551().field_1724 && freeCam != null && freeCam.isActive())
        {
            // Raw deltas are scaled by 0.15 and the module's sensitivity. For example, a dx of 10
            // with sensitivity 1.0 passes 1.5 to updateRotation.
            freeCam.updateRotation(
                    dx * 0.15 * freeCam.getLookSensitivity(),
                    dy * 0.15 * freeCam.getLookSensitivity()
            );

            // Cancelling leaves the entity's own look direction unchanged while the module's
            // rotation moves.
            ci.cancel();
        }
    }

    @Inject(method = "method_5715", at = @At("HEAD"), cancellable = true, require = 1)
    private void zyron$onIsSneaking(CallbackInfoReturnable<Boolean> cir)
    {
        ModuleFreeCam freeCam = ModuleFreeCam.instance;

        if (freeCam != null && freeCam.isActive() && (Object) this == class_310.method_1551().field_1724)
        {
            cir.setReturnValue(freeCam.getLockedPlayerInput().comp_3164());
        }
    }

    @Inject(method = "method_5640(D)Z", at = @At("HEAD"), cancellable = true, require = 1)
    private void zyron$onShouldRender(double cameraDistance, CallbackInfoReturnable<Boolean> cir)
    {
        ModuleFreeCam freeCam = ModuleFreeCam.instance;

        // Only a cameraDistance below 25600.0 is overridden; at or above it, the original check
        // decides. Unlike the other two hooks, this one applies to every entity, not just
        // field_1724.
        if (freeCam != null && freeCam.isActive() && cameraDistance < 25600.0)
        {
            cir.setReturnValue(true);
        }
    }
}
