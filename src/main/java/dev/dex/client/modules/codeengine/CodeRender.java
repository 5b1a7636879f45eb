package dev.dex.client.modules.codeengine;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.platform.DepthTestFunction;

import dev.dex.client.mixin.RenderLayerFactory;
import dev.dex.client.render.DexRenderLayers;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_10799;
import net.minecraft.class_12247;
import net.minecraft.class_12249;
import net.minecraft.class_1921;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_259;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_9974;

import org.slf4j.LoggerFactory;

/** World renderer; shapes are captured during extraction and drawn after. */
public final class CodeRender {
    private record Shape(class_243 a, class_243 b, class_243 c, class_238 box, int color, float width, boolean walls) {}

    private static final List<CodeModule> modules = new ArrayList<>();
    private static List<Shape> collecting;
    private static List<Shape> frame = List.of();
    private static class_243 camera = class_243.field_1353;

    private static class_1921 fillWalls;

    public static void register(CodeModule module) {
        modules.add(module);
    }

    public static void init() {
        RenderPipeline original = class_10799.field_56865;
        RenderPipeline.Builder builder = RenderPipeline
                .builder()
                .withLocation(class_2960.method_60655("dex_client", "codeengine_fill"))
                .withVertexShader(original.getVertexShader())
                .withFragmentShader(original.getFragmentShader())
                .withVertexFormat(original.getVertexFormat(), original.getVertexFormatMode())
                .withCull(false)
                .withDepthWrite(false)
                .withDepthTestFunction(DepthTestFunction.NO_DEPTH_TEST);
        for (var uniform : original.getUniforms()) {
            builder.withUniform(uniform.name(), uniform.type());
        }
        original.getBlendFunction().ifPresent(builder::withBlend);

        fillWalls = RenderLayerFactory.dex$create("dex_codeengine_fill",
                class_12247.method_75927(builder.build()).method_75937().method_75938());

        WorldRenderEvents.END_EXTRACTION.register((context) -> {
            camera = context.gameRenderer().method_19418().method_71156();
            collecting = new ArrayList<>();
            try {
                for (CodeModule module : modules) {
                    if (module.enabled() && module.ready()) {
                        try {
                            module.worldRender(class_310.method_1551().method_61966().method_60637(false));
                        } catch (RuntimeException ex) {
                            module.setEnabled(false);
                            LoggerFactory.getLogger("Dex Client").error("World render failed: " + module.name, ex);
                        }
                    }
                }
                frame = List.copyOf(collecting);
            } finally {
                collecting = null;
            }
        });

        WorldRenderEvents.BEFORE_DEBUG_RENDER.register((context) -> {
            if (context.matrices() == null || context.consumers() == null) {
                return;
            }
            class_4587 m = context.matrices();
            m.method_22903();
            m.method_22904(-camera.field_1352, -camera.field_1351, -camera.field_1350);
            try {
                for (Shape shape : frame) {
                    boolean filled = shape.c != null;
                    class_4588 vertices = context.consumers().method_73477(
                            filled ? shape.walls ? fillWalls : class_12249.method_76023()
                                    : shape.walls ? DexRenderLayers.THROUGH_WALLS : class_12249.method_76015());
                    if (shape.box != null) {
                        class_9974.method_62296(m, vertices, class_259.method_1078(shape.box), 0.0, 0.0, 0.0,
                                shape.color, shape.width);
                    } else if (filled) {
                        // Triangles are sent as quads with the last corner repeated.
                        for (class_243 point : List.of(shape.a, shape.b, shape.c, shape.c)) {
                            vertices.method_56824(m.method_23760(), (float) point.field_1352,
                                    (float) point.field_1351, (float) point.field_1350)
                                    .method_39415(shape.color);
                        }
                    } else {
                        class_243 delta = shape.b.method_1020(shape.a).method_1029();
                        for (class_243 point : List.of(shape.a, shape.b)) {
                            vertices.method_56824(m.method_23760(), (float) point.field_1352,
                                    (float) point.field_1351, (float) point.field_1350)
                                    .method_39415(shape.color)
                                    .method_60831(m.method_23760(), (float) delta.field_1352,
                                            (float) delta.field_1351, (float) delta.field_1350)
                                    .method_75298(shape.width);
                        }
                    }
                }
            } finally {
                m.method_22909();
            }
        });
    }

    private static void add(Shape shape) {
        if (collecting != null && collecting.size() < 24_000) {
            collecting.add(shape);
        }
    }

    public static void outlineBox(class_238 box, int color, float width, boolean walls) {
        add(new Shape(null, null, null, box, color, width, walls));
    }

    public static void line(class_243 a, class_243 b, int color, float width, boolean walls) {
        if (a.method_1025(b) > 1.0E-10) {
            add(new Shape(a, b, null, null, color, width, walls));
        }
    }

    public static void triangle(class_243 a, class_243 b, class_243 c, int color, boolean walls) {
        add(new Shape(a, b, c, null, color, 0, walls));
    }

    public static void fillBox(class_238 b, int color, boolean walls) {
        class_243[] v = {
                new class_243(b.field_1323, b.field_1322, b.field_1321), new class_243(b.field_1320, b.field_1322, b.field_1321),
                new class_243(b.field_1320, b.field_1325, b.field_1321), new class_243(b.field_1323, b.field_1325, b.field_1321),
                new class_243(b.field_1323, b.field_1322, b.field_1324), new class_243(b.field_1320, b.field_1322, b.field_1324),
                new class_243(b.field_1320, b.field_1325, b.field_1324), new class_243(b.field_1323, b.field_1325, b.field_1324)
        };
        for (int[] f : new int[][]{{0, 1, 2, 3}, {4, 7, 6, 5}, {0, 4, 5, 1},
                {3, 2, 6, 7}, {0, 3, 7, 4}, {1, 5, 6, 2}}) {
            triangle(v[f[0]], v[f[1]], v[f[2]], color, walls);
            triangle(v[f[0]], v[f[2]], v[f[3]], color, walls);
        }
    }

    private CodeRender() {
    }
}
