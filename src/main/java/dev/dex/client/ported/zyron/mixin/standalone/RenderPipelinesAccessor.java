/*
 * Static Mixin accessor for the field_60125 RenderPipeline snippet; Mixin replaces the method body
 * when applied, so the throw runs only if it was not.
 */
package dev.dex.client.ported.zyron.mixin.standalone;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.class_10799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_10799.class)
public interface RenderPipelinesAccessor {
    @Accessor("field_60125")
    static RenderPipeline.Snippet zyron$getMatricesProjectionSnippet() {
        throw new UnsupportedOperationException();
    }
}
