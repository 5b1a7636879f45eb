/*
 * Collects outline boxes from registered sources once per frame and draws them in world space.
 * init() registers two handlers. The first runs at the end of extraction, records the camera
 * position and calls every source; the second runs before debug rendering and draws the list the
 * first stored. The handlers share frame and camera, so each drawing uses a list and camera from
 * the same extraction.
 */
package dev.dex.client.render;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_12249;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_259;
import net.minecraft.class_4587;
import net.minecraft.class_9974;

/** Box outlines that modules ask for, collected from their sources and drawn every world frame. */
public final class WorldOverlay {
    public record Outline(class_238 box, int argb, boolean throughWalls) {}

    private static final List<Supplier<List<Outline>>> sources = new CopyOnWriteArrayList<>();
    /**
     * Replaced as a whole each frame and never changed in place, so the drawing handler always
     * sees a complete list.
     */
    private static List<Outline> frame = List.of();
    private static class_243 camera = class_243.field_1353;

    /**
     * The list is copy-on-write, so a source may be added even while a collection is iterating.
     */
    public static void source(Supplier<List<Outline>> source) { sources.add(source); }

    /** Hooks the overlay into world rendering: outlines are collected at the end of extraction and drawn after. */
    public static void init() {
        WorldRenderEvents.END_EXTRACTION.register(context -> {
            camera = context.gameRenderer().method_19418().method_71156();
            frame = outlines();
        });
        WorldRenderEvents.BEFORE_DEBUG_RENDER.register(context -> {
            if (context.matrices() == null || context.consumers() == null) return;
            class_4587 m = context.matrices();
            m.method_22903();
            // Boxes are in world coordinates, so translating by minus the camera makes them
            // camera-relative; a box at x 100 with the camera at x 98 is drawn at 2.
            m.method_22904(-camera.field_1352, -camera.field_1351, -camera.field_1350);
            try {
                for (Outline o : frame) {
                    // throughWalls picks the layer without a depth test; all other outlines use
                    // class_12249.method_76015.
                    var vertices = context.consumers().method_73477(o.throughWalls ? DexRenderLayers.THROUGH_WALLS : class_12249.method_76015());
                    class_9974.method_62296(m, vertices, class_259.method_1078(o.box), 0.0, 0.0, 0.0, o.argb, 2.0F);
                }
            } finally {
                // Popped in finally, so a failure while drawing never leaves the matrix stack
                // unbalanced.
                m.method_22909();
            }
        });
    }

    private static List<Outline> outlines() {
        List<Outline> all = new ArrayList<>();
        // Concatenated in registration order.
        for (var source : sources) all.addAll(source.get());
        return all;
    }

    private WorldOverlay() {}
}
