// Stand-in for Fabric API's WorldRenderEvents (see README: stubs/): the host fires them around its
// world render.
package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;

/**
 * Only these two events exist here; Fabric API's WorldRenderEvents defines more points in the
 * world render.
 */
public final class WorldRenderEvents {
    public static final Event<EndExtraction> END_EXTRACTION = EventFactory.createArrayBacked(EndExtraction.class,
            listeners -> context -> { for (EndExtraction l : listeners) l.endExtraction(context); });
    public static final Event<DebugRender> BEFORE_DEBUG_RENDER = EventFactory.createArrayBacked(DebugRender.class,
            listeners -> context -> { for (DebugRender l : listeners) l.beforeDebugRender(context); });

    @FunctionalInterface
    public interface EndExtraction { void endExtraction(WorldExtractionContext context); }

    @FunctionalInterface
    public interface DebugRender { void beforeDebugRender(WorldRenderContext context); }

    private WorldRenderEvents() {}
}
