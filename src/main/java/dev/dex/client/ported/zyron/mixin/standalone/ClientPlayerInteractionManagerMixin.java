/*
 * Posts simple events on Zyron.EVENT_BUS at the start of three target methods. method_2919 posts a
 * SwingEvent carrying the hand, method_2918 posts an AttackEntityEvent, and method_2910 posts an
 * AttackBlockEvent. None of the hooks is cancellable, so listeners can observe each call but
 * cannot stop it.
 */
package dev.dex.client.ported.zyron.mixin.standalone;

import dev.dex.client.ported.zyron.framework.AttackBlockEvent;
import dev.dex.client.ported.zyron.framework.AttackEntityEvent;
import dev.dex.client.ported.zyron.framework.SwingEvent;
import dev.dex.client.ported.zyron.framework.Zyron;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_636.class)
public abstract class ClientPlayerInteractionManagerMixin {
    @Inject(method = "method_2919", at = @At("HEAD"))
    private void zyron$interactItem(class_1657 player, class_1268 hand, CallbackInfoReturnable<?> info) {
        // Only the hand is forwarded; the player argument is dropped.
        Zyron.EVENT_BUS.post(new SwingEvent(hand));
    }

    @Inject(method = "method_2918", at = @At("HEAD"))
    private void zyron$attackEntity(class_1657 player, class_1297 entity, CallbackInfo info) {
        // The event carries no data because neither player nor entity is passed on, so listeners
        // learn only that the call happened.
        Zyron.EVENT_BUS.post(new AttackEntityEvent());
    }

    @Inject(method = "method_2910", at = @At("HEAD"))
    private void zyron$attackBlock(class_2338 blockPos, class_2350 direction, CallbackInfoReturnable<Boolean> info) {
        // Fires at HEAD, before the original method settles its boolean result, so the event is
        // posted whatever that result turns out to be.
        Zyron.EVENT_BUS.post(new AttackBlockEvent());
    }
}
