// Stand-in for Fabric API's WorldExtractionContext (see README: stubs/).
package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.minecraft.class_757;

public interface WorldExtractionContext {
    /**
     * Fabric API's extraction context offers more accessors than this one.
     */
    class_757 gameRenderer();
}
