package dev.dex.client.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(net.minecraft.class_2535.class)
public abstract class ClientConnectionMixin {
    @Inject(method = "method_10759", at = @At("HEAD"))
    private static void dex$receive(net.minecraft.class_2596<?> packet, net.minecraft.class_2547 listener, CallbackInfo ci) {
        var client = net.minecraft.class_310.method_1551();
        if (client.method_1562() != listener) return;
        client.execute(() -> {
            if (client.method_1562() == listener) dev.dex.client.event.DexEvents.PACKET.invoker()
                    .accept(new dev.dex.client.event.DexEvents.PacketEvent(packet, true));
        });
    }

    @Inject(method = "method_10743(Lnet/minecraft/class_2596;)V", at = @At("HEAD"))
    private void dex$send(net.minecraft.class_2596<?> packet, CallbackInfo ci) {
        var client = net.minecraft.class_310.method_1551();
        var connection = (net.minecraft.class_2535) (Object) this;
        client.execute(() -> {
            if (client.method_1562() != null && client.method_1562().method_48296() == connection)
                dev.dex.client.event.DexEvents.PACKET.invoker()
                        .accept(new dev.dex.client.event.DexEvents.PacketEvent(packet, false));
        });
    }
}
