/*
 * Posts a ChunkEvent on Zyron.EVENT_BUS each time method_16020 returns a chunk. The hook runs at
 * RETURN, so listeners receive the finished object the method hands back.
 */
package dev.dex.client.ported.zyron.mixin.standalone;

import dev.dex.client.ported.zyron.framework.ChunkEvent;
import dev.dex.client.ported.zyron.framework.Zyron;

import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2540;
import net.minecraft.class_2818;
import net.minecraft.class_2902;
import net.minecraft.class_631;
import net.minecraft.class_6603;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_631.class)
public abstract class ClientChunkManagerMixin {
    @Inject(method = "method_16020", at = @At("RETURN"))
    private void zyron$chunkData(int x, int z, class_2540 buffer, Map<class_2902.class_2903, long[]> heightMapData, Consumer<class_6603.class_6605> blockVisitor, CallbackInfoReturnable<class_2818> info) {
        // At RETURN, getReturnValue holds what the original method produced. A null result is
        // skipped, so no ChunkEvent is ever posted with a null chunk.
        class_2818 chunk = info.getReturnValue();
        if (chunk != null) {
            Zyron.EVENT_BUS.post(new ChunkEvent(chunk));
        }
    }
}
