// Stand-in for Minecraft's class_10799 (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// newer: RenderPipelines-style constants (Yarn later: RenderPipelines)
public class class_10799 {
    public static com.mojang.blaze3d.pipeline.RenderPipeline field_56865;  // ? source pipeline copied for "dex_client:codeengine_fill" (a filled-box/debug-filled pipeline, inferred)
    public static com.mojang.blaze3d.pipeline.RenderPipeline field_56883;  // ? GUI_TEXTURED: textured quads on the HUD
    public static com.mojang.blaze3d.pipeline.RenderPipeline.Snippet field_60125;  // ? matrices/projection snippet; static @Accessor
}
