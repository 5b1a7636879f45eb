// Stand-in for Minecraft's blaze3d RenderPipeline (see README: stubs/): a plain description of a
// pipeline that the builder fills in; nothing is drawn.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.platform.DepthTestFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_2960;

public final class RenderPipeline {
    public record Uniform(String name, String type) {}

    /** A shared part of several pipelines; only its identity matters here. */
    public record Snippet(String name) {}

    private class_2960 location, vertexShader, fragmentShader;
    private String vertexFormat, vertexFormatMode, blend;
    private boolean cull = true, depthWrite = true;
    private DepthTestFunction depthTest = DepthTestFunction.LEQUAL_DEPTH_TEST;
    private final List<Uniform> uniforms = new ArrayList<>();

    /**
     * The snippets are ignored in this stub. In Minecraft, each snippet's settings are copied into
     * the new builder.
     */
    public static Builder builder(Snippet... snippets) { return new Builder(); }

    public class_2960 getLocation() { return location; }
    public class_2960 getVertexShader() { return vertexShader; }
    public class_2960 getFragmentShader() { return fragmentShader; }
    public String getVertexFormat() { return vertexFormat; }
    public String getVertexFormatMode() { return vertexFormatMode; }
    public List<Uniform> getUniforms() { return uniforms; }
    public Optional<String> getBlendFunction() { return Optional.ofNullable(blend); }
    public boolean isCull() { return cull; }
    public boolean isWriteDepth() { return depthWrite; }
    public DepthTestFunction getDepthTestFunction() { return depthTest; }

    public static final class Builder {
        private final RenderPipeline p = new RenderPipeline();
        public Builder withLocation(class_2960 id) { p.location = id; return this; }
        public Builder withVertexShader(class_2960 id) { p.vertexShader = id; return this; }
        public Builder withFragmentShader(class_2960 id) { p.fragmentShader = id; return this; }
        public Builder withVertexFormat(String format, String mode) { p.vertexFormat = format; p.vertexFormatMode = mode; return this; }
        public Builder withCull(boolean cull) { p.cull = cull; return this; }
        public Builder withDepthWrite(boolean write) { p.depthWrite = write; return this; }
        public Builder withDepthTestFunction(DepthTestFunction f) { p.depthTest = f; return this; }
        public Builder withUniform(String name, String type) { p.uniforms.add(new Uniform(name, type)); return this; }
        public Builder withBlend(String blend) { p.blend = blend; return this; }
        public RenderPipeline build() { return p; }
    }
}
