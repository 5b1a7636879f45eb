/*
 * At the start of method_6007, while the freecam module is active, re-applies the module's locked
 * sneak flag and a gated sprint flag to the target player.
 */
package dev.dex.client.ported.zyron.mixin.freecam;

import dev.dex.client.ported.zyron.modules.ModuleFreeCam;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(value = class_746.class, remap = true)
public class FreecamClientPlayerEntityMixin
{
    @Inject(method = "method_6007", at = @At("HEAD"), require = 1)
    private void zyron$onTickMovement(CallbackInfo ci)
    {
        ModuleFreeCam freeCam = ModuleFreeCam.instance;

        if (freeCam == null || !freeCam.isActive())
        {
            return;
        }

        // The double cast through Object is how a mixin treats its own instance as the target
        // type.
        class_746 player = (class_746) (Object) this;

        // Uses the same locked comp_3164 flag that KeyboardInputMixin copies and the sneak hook reports.
        player.method_5660(freeCam.getLockedPlayerInput().comp_3164());
        // Sprinting is kept only when keepWalking is on and the module reports locked sprinting.
        // Otherwise false is passed, so sprinting stops while freecam is active.
        player.method_5728(freeCam.keepWalking.get() && freeCam.isLockedSprinting());
    }
}
