/*
 * At the return of method_22861, substitutes the ESP module's shaderOutlineColor for any entity
 * its shouldShaderOutline accepts. When ModulePlayerEsp.activeInstance() returns null, every
 * entity keeps its original value.
 */
package dev.dex.client.ported.zyron.mixin.standalone;

import dev.dex.client.ported.zyron.modules.ModulePlayerEsp;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public abstract class EntityMixin {
    @Inject(method = "method_22861", at = @At("RETURN"), cancellable = true)
    private void zyron$playerShaderColor(CallbackInfoReturnable<Integer> info) {
        class_1297 entity = (class_1297) (Object) this;
        ModulePlayerEsp esp = ModulePlayerEsp.activeInstance();
        if (esp != null && esp.shouldShaderOutline(entity)) {
            info.setReturnValue(esp.shaderOutlineColor());
        }
    }
}
