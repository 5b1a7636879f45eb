/*
 * Takes over camera placement while ModuleFreeLook.getInstance() reports its camera active, using
 * the module's yaw, pitch and distance around the focused entity. After method_19321 finishes, the
 * hook sets rotation, then places the camera at the entity's method_5836 point for tickProgress,
 * and finally calls method_19324 with the negated distance. The method_19333 hook returns true in
 * the same state and lets the original run otherwise.
 */
package dev.dex.client.ported.zyron.mixin.standalone;

import dev.dex.client.ported.zyron.modules.ModuleFreeLook;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_4184.class)
public abstract class CameraMixin {
    @Shadow
    protected abstract void method_19327(double x, double y, double z);

    @Shadow
    protected abstract void method_19325(float yaw, float pitch);

    @Shadow
    protected abstract float method_19318(float distance);

    @Shadow
    protected abstract void method_19324(float x, float y, float z);

    @Inject(method = "method_19321", at = @At("TAIL"))
    private void zyron$updateFreelookCamera(class_1937 world, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickProgress, CallbackInfo ci) {
        ModuleFreeLook module = ModuleFreeLook.getInstance();
        // A null focusedEntity returns early because its position is needed below.
        if (module == null || !module.isCameraActive() || focusedEntity == null) {
            return;
        }

        class_243 cameraPos = focusedEntity.method_5836(tickProgress);
        // Rotation and base position are both set before the distance step, which runs last.
        this.method_19325(module.cameraYaw(), module.cameraPitch());
        this.method_19327(cameraPos.field_1352, cameraPos.field_1351, cameraPos.field_1350);

        float distance = module.cameraDistance();
        // With wallClip off, the requested distance is passed through method_19318 and replaced by
        // its result. With wallClip on, the raw value is used as is.
        if (!module.wallClip()) {
            distance = this.method_19318(distance);
        }
        // The distance is negated. For example, a cameraDistance of 4.0 passes -4.0 as the first
        // argument and 0 for the other two.
        this.method_19324(-distance, 0.0f, 0.0f);
    }

    @Inject(method = "method_19333", at = @At("HEAD"), cancellable = true)
    private void zyron$freelookIsThirdPerson(CallbackInfoReturnable<Boolean> info) {
        ModuleFreeLook module = ModuleFreeLook.getInstance();
        if (module != null && module.isCameraActive()) {
            info.setReturnValue(true);
        }
    }
}
