/*
 * After method_3129 finishes, replaces the values it produced with the module's locked state while
 * freecam is active, writing field_54155 and field_55868 through InputAccessor. Movement, jump and
 * sprint flags survive only when the matching keep option is on, while comp_3164 is always copied.
 * This pairs with the player-entity hook that applies the same locked comp_3164 flag.
 */
package dev.dex.client.ported.zyron.mixin.freecam;

import dev.dex.client.ported.zyron.modules.ModuleFreeCam;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10185;
import net.minecraft.class_241;
import net.minecraft.class_743;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(value = class_743.class, remap = true)
public class KeyboardInputMixin
{
    /**
     * RETURN lets the original computation finish and then be overwritten. Injecting any earlier
     * would let the original code replace these values.
     */
    @Inject(method = "method_3129()V", at = @At("RETURN"), require = 1)
    private void zyron$onTickReturn(CallbackInfo ci)
    {
        ModuleFreeCam freeCam = ModuleFreeCam.instance;

        if (freeCam == null || !freeCam.isActive())
        {
            return;
        }

        InputAccessor accessor = (InputAccessor) (Object) this;
        class_10185 lockedInput = freeCam.getLockedPlayerInput();
        boolean keepWalking = freeCam.keepWalking.get();
        boolean keepJumping = freeCam.keepJumping.get();

        // Arguments in order: four flags gated by keepWalking, comp_3163 gated by keepJumping,
        // comp_3164 copied unconditionally, and sprint gated by both keepWalking and
        // isLockedSprinting.
        class_10185 newInput = new class_10185(
                keepWalking && lockedInput.comp_3159(),
                keepWalking && lockedInput.comp_3160(),
                keepWalking && lockedInput.comp_3161(),
                keepWalking && lockedInput.comp_3162(),
                keepJumping && lockedInput.comp_3163(),
                lockedInput.comp_3164(),
                keepWalking && freeCam.isLockedSprinting()
        );

        accessor.zyron$setPlayerInput(newInput);
        // With keepWalking off, the vector becomes class_241.field_1340 instead of the locked
        // vector.
        accessor.zyron$setMovementVector(
                keepWalking
                        ? freeCam.getLockedMovementVector()
                        : class_241.field_1340
        );
    }
}
