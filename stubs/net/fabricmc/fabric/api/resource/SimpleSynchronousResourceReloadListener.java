// Stand-in for Fabric API's SimpleSynchronousResourceReloadListener (see README: stubs/).
package net.fabricmc.fabric.api.resource;

import net.minecraft.class_2960;
import net.minecraft.class_4013;

/**
 * Extends only the synchronous reloader here; Fabric's interface also extends
 * IdentifiableResourceReloadListener.
 */
public interface SimpleSynchronousResourceReloadListener extends class_4013 {
    class_2960 getFabricId();
}
