// Stand-in for Minecraft's render-layer setup (class_12247, newer than 1.21.3; see README: stubs/):
// holds the pipeline it was built from.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public class class_12247 {
    public final RenderPipeline pipeline;

    private class_12247(RenderPipeline pipeline) { this.pipeline = pipeline; }

    public static Builder method_75927(RenderPipeline pipeline) { return new Builder(pipeline); }  // builder(pipeline)

    public static final class Builder {
        private final RenderPipeline pipeline;
        private Builder(RenderPipeline pipeline) { this.pipeline = pipeline; }
        public Builder method_75937() { return this; }  // a builder option; nothing is drawn here
        public class_12247 method_75938() { return new class_12247(pipeline); }  // build
    }
}
