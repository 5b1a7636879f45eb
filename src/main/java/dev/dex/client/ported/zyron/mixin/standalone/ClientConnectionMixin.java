/*
 * Mirrors packet traffic onto Zyron.EVENT_BUS. Outgoing packets pass through the method_52906 hook
 * as PacketSendEvent, and incoming ones through the static method_10759 hook as
 * PacketReceiveEvent. Both hooks run at HEAD and are not cancellable, so the events only notify
 * and packet handling continues regardless of listeners.
 */
package dev.dex.client.ported.zyron.mixin.standalone;

import dev.dex.client.ported.zyron.framework.PacketEvent;
import dev.dex.client.ported.zyron.framework.Zyron;

import io.netty.channel.ChannelFutureListener;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2535;
import net.minecraft.class_2547;
import net.minecraft.class_2596;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_2535.class)
public abstract class ClientConnectionMixin {
    /**
     * The full descriptor pins one overload. The callback and flush arguments are not used here.
     */
    @Inject(method = "method_52906(Lnet/minecraft/class_2596;Lio/netty/channel/ChannelFutureListener;Z)V", at = @At("HEAD"))
    private void zyron$packetSend(class_2596<?> packet, ChannelFutureListener callback, boolean flush, CallbackInfo info) {
        Zyron.EVENT_BUS.post(new PacketEvent.PacketSendEvent(packet));
    }

    /**
     * The handler is static because an injector must match its target method's static-ness.
     */
    @Inject(method = "method_10759", at = @At("HEAD"))
    private static void zyron$packetReceive(class_2596<?> packet, class_2547 listener, CallbackInfo info) {
        Zyron.EVENT_BUS.post(new PacketEvent.PacketReceiveEvent(packet));
    }
}
