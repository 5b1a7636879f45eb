package dev.dex.client.mixin;

import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(net.minecraft.class_634.class)
public abstract class CodeVelocityMixin {
    @Redirect(method = "method_11132", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1297;method_5750(Lnet/minecraft/class_243;)V"))
    private void dex$velocity(net.minecraft.class_1297 entity, class_243 velocity) {
        entity.method_5750(entity == net.minecraft.class_310.method_1551().field_1724
                ? dev.dex.client.modules.codeengine.VelocityModule.transform(velocity, false)
                : velocity);
    }

    @Redirect(method = "method_11124", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2664;comp_2884()Ljava/util/Optional;"))
    private java.util.Optional<class_243> dex$explosion(net.minecraft.class_2664 packet) {
        return packet.comp_2884()
                .map(v -> dev.dex.client.modules.codeengine.VelocityModule.transform(v, true));
    }
}
