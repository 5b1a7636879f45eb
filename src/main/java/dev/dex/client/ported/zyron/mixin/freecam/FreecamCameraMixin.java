/*
 * Hooks the target camera class so that, while ModuleFreeCam.instance exists and reports active,
 * the module drives the view instead of the original placement. After method_19321 finishes, the
 * TAIL hook advances the module's movement and then overwrites position and rotation with values
 * interpolated by tickDelta. The HEAD hook on method_19333 answers true without running the
 * original body. Both hooks read the static instance on every call, so toggling the module takes
 * effect on the next update without extra state here.
 */
package dev.dex.client.ported.zyron.mixin.freecam;

import dev.dex.client.ported.zyron.modules.ModuleFreeCam;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(value = class_4184.class, remap = true)
public abstract class FreecamCameraMixin
{
    @Shadow
    protected abstract void method_19327(double x, double y, double z);

    @Shadow
    protected abstract void method_19325(float yaw, float pitch);

    /**
     * TAIL lets the original placement run first so that it is then fully overwritten. require = 1
     * makes mixin application fail if this target cannot be matched.
     */
    @Inject(method = "method_19321", at = @At("TAIL"), require = 1)
    private void zyron$onUpdate(class_1937 world, class_1297 entity, boolean thirdPerson, boolean inverseView, float tickDelta, CallbackInfo ci)
    {
        ModuleFreeCam freeCam = ModuleFreeCam.instance;

        if (freeCam != null && freeCam.isActive())
        {
            // Runs before the interpolated getters below are read, so anything it changes in the
            // module reaches this frame's camera.
            freeCam.updateCameraMovement();

            // tickDelta from the hooked call is forwarded unchanged to each getter.
            this.method_19327(
                    freeCam.getInterpolatedX(tickDelta),
                    freeCam.getInterpolatedY(tickDelta),
                    freeCam.getInterpolatedZ(tickDelta)
            );

            this.method_19325(
                    freeCam.getInterpolatedYaw(tickDelta),
                    freeCam.getInterpolatedPitch(tickDelta)
            );
        }
    }

    /**
     * cancellable is needed for setReturnValue. When freecam is inactive, the original method runs
     * untouched.
     */
    @Inject(method = "method_19333", at = @At("HEAD"), cancellable = true, require = 1)
    private void zyron$onIsThirdPerson(CallbackInfoReturnable<Boolean> cir)
    {
        ModuleFreeCam freeCam = ModuleFreeCam.instance;

        if (freeCam != null && freeCam.isActive())
        {
            cir.setReturnValue(true);
        }
    }
}
