// Stand-in for Minecraft's render pipelines (class_10799, newer than 1.21.3; see README: stubs/): the
// pipeline descriptions the mod copies; nothing is drawn.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public class class_10799 {
    public static final RenderPipeline.Snippet field_60125 = new RenderPipeline.Snippet("matrices_projection");  // matrices and projection snippet
    public static final RenderPipeline field_56865 = RenderPipeline.builder(field_60125)  // debug filled box
            .withLocation(class_2960.method_60656("pipeline/debug_filled_box"))
            .withVertexShader(class_2960.method_60656("core/position_color"))
            .withFragmentShader(class_2960.method_60656("core/position_color"))
            .withVertexFormat("POSITION_COLOR", "QUADS")
            .withBlend("TRANSLUCENT")
            .build();
    public static final RenderPipeline field_56883 = RenderPipeline.builder(field_60125)  // GUI textured quads
            .withLocation(class_2960.method_60656("pipeline/gui_textured"))
            .withVertexShader(class_2960.method_60656("core/position_tex_color"))
            .withFragmentShader(class_2960.method_60656("core/position_tex_color"))
            .withVertexFormat("POSITION_TEXTURE_COLOR", "QUADS")
            .withBlend("TRANSLUCENT")
            .build();
}
