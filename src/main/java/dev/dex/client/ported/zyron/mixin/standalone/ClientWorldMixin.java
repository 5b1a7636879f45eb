/*
 * Wraps method_41928 to post a BlockUpdateEvent with the block state before and after the call.
 * The HEAD hook reads the current state at pos into zyron$oldState, and the TAIL hook posts that
 * value alongside the new state and then clears the field.
 */
package dev.dex.client.ported.zyron.mixin.standalone;

import dev.dex.client.ported.zyron.framework.BlockUpdateEvent;
import dev.dex.client.ported.zyron.framework.Zyron;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_638.class)
public abstract class ClientWorldMixin {
    /**
     * Shared by the two hooks of one call and meaningful only between HEAD and TAIL. A nested call
     * on the same world in between would overwrite it.
     */
    @Unique
    private class_2680 zyron$oldState;

    @Inject(method = "method_41928", at = @At("HEAD"))
    private void zyron$beforeBlockUpdate(class_2338 pos, class_2680 state, int updateFlags, CallbackInfo ci) {
        zyron$oldState = ((class_638)(Object)this).method_8320(pos);
    }

    @Inject(method = "method_41928", at = @At("TAIL"))
    private void zyron$afterBlockUpdate(class_2338 pos, class_2680 state, int updateFlags, CallbackInfo ci) {
        // The event receives pos.method_10062() rather than the incoming pos.
        Zyron.EVENT_BUS.post(new BlockUpdateEvent(pos.method_10062(), zyron$oldState, state));
        // Cleared after posting so the old state is not kept beyond the call.
        zyron$oldState = null;
    }
}
