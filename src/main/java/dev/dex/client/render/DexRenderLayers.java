/*
 * Holds one extra render layer, built by copying class_10799.field_56865 and turning off culling,
 * depth writes and the depth test. THROUGH_WALLS is created in the static initializer, and
 * WorldOverlay uses it for outlines that must show through blocks.
 */
package dev.dex.client.render;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.platform.DepthTestFunction;

import dev.dex.client.mixin.RenderLayerFactory;

import net.minecraft.class_10799;
import net.minecraft.class_12247;
import net.minecraft.class_1921;
import net.minecraft.class_2960;

/**
 * Render layers of the Dex client. The JVM builds them when this class is first used, at render
 * time, since RenderLayerFactory works only once Mixin has applied it.
 */
public final class DexRenderLayers {
    /** Lines drawn without the depth test, so they show through walls. */
    public static final class_1921 THROUGH_WALLS = throughWalls();

    private static class_1921 throughWalls() {
        // Shaders, vertex format, uniforms and blending all come from this pipeline, so vertices
        // built for it also fit the new one.
        RenderPipeline original = class_10799.field_56865;
        RenderPipeline.Builder builder = RenderPipeline.builder()
                .withLocation(class_2960.method_60655("dex_client", "through_walls"))
                .withVertexShader(original.getVertexShader())
                .withFragmentShader(original.getFragmentShader())
                .withVertexFormat(original.getVertexFormat(), original.getVertexFormatMode())
                .withCull(false)
                .withDepthWrite(false)
                .withDepthTestFunction(DepthTestFunction.NO_DEPTH_TEST);
        // Each uniform of the original is declared again on the new builder, so the copied shaders
        // find the same uniforms.
        for (var uniform : original.getUniforms()) builder.withUniform(uniform.name(), uniform.type());
        original.getBlendFunction().ifPresent(builder::withBlend);
        // The pipeline location and the layer name are separate ids, and the layer is created
        // through the mixin factory.
        return RenderLayerFactory.dex$create("dex_through_walls", class_12247.method_75927(builder.build()).method_75937().method_75938());
    }

    private DexRenderLayers() {}
}
