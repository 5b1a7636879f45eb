/*
 * On the client, this mixin runs at the start of method_1606 and, while the free-look module's
 * camera is active, hands the two shadowed values to that module, zeroes them and cancels the rest
 * of the method.
 */
package dev.dex.client.ported.zyron.mixin.standalone;

import dev.dex.client.ported.zyron.modules.ModuleFreeLook;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_312.class)
public abstract class MouseMixin {
    @Shadow private double field_1789;
    @Shadow private double field_1787;

    @Inject(method = "method_1606", at = @At("HEAD"), cancellable = true)
    private void zyron$consumeFreelookMouse(double timeDelta, CallbackInfo callback) {
        ModuleFreeLook freeLook = ModuleFreeLook.getInstance();
        // With no module instance or an inactive camera it returns without cancelling, so
        // method_1606 runs unchanged.
        if (freeLook == null || !freeLook.isCameraActive()) return;

        freeLook.consumeMouseDelta(field_1789, field_1787);
        // Both fields are zeroed after being handed over, so a later call does not pass the same
        // values to the module again.
        field_1789 = 0.0D;
        field_1787 = 0.0D;
        callback.cancel();
    }
}
