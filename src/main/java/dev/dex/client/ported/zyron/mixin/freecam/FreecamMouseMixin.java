/*
 * Routes scroll input to the freecam module's onScrollWheel while the module is active and
 * class_310.method_1551().field_1755 is null. The vertical offset takes priority over the
 * horizontal one, and the original method_1598 is cancelled only when onScrollWheel returns true.
 */
package dev.dex.client.ported.zyron.mixin.freecam;

import dev.dex.client.ported.zyron.modules.ModuleFreeCam;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(value = class_312.class, remap = true)
public class FreecamMouseMixin
{
    @Inject(method = "method_1598", at = @At("HEAD"), cancellable = true, require = 1)
    private void zyron$useScrollForFreecamSpeed(long window, double xoffset, double yoffset, CallbackInfo ci)
    {
        ModuleFreeCam freeCam = ModuleFreeCam.instance;

        if (freeCam == null
                || !freeCam.isActive()
                || class_310.method_1551().field_1755 != null)
        {
            return;
        }

        // Picks a single axis: yoffset if it is non-zero, otherwise xoffset. For example, (x 2.0,
        // y 0.0) gives 2.0 and (x 2.0, y -1.0) gives -1.0. When both are zero, offset stays 0.0
        // and the event passes through.
        double offset = 0.0;

        if (yoffset != 0.0)
        {
            offset = yoffset;
        }
        else if (xoffset != 0.0)
        {
            offset = xoffset;
        }

        // The short-circuit keeps zero offsets away from onScrollWheel. A false return lets the
        // original scroll handling run.
        if (offset != 0.0 && freeCam.onScrollWheel(offset))
        {
            ci.cancel();
        }
    }
}
