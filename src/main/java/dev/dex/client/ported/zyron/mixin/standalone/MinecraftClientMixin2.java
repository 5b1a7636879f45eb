package dev.dex.client.ported.zyron.mixin.standalone;

import dev.dex.client.ported.zyron.modules.ModulePlayerEsp;

import net.minecraft.class_1297;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_310.class)
public abstract class MinecraftClientMixin2 {
    @Inject(method = "method_27022", at = @At("RETURN"), cancellable = true)
    private void zyron$enablePlayerShaderOutline(class_1297 entity, CallbackInfoReturnable<Boolean> callback) {
        ModulePlayerEsp module = ModulePlayerEsp.activeInstance();
        if (module != null && module.shouldShaderOutline(entity)) callback.setReturnValue(true);
    }
}
