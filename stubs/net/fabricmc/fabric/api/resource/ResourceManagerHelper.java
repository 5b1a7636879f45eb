// Stand-in for Fabric API's ResourceManagerHelper (see README: stubs/): keeps the listeners per
// resource type; the stand-in client calls them when it reloads its resources.
package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_3264;

public final class ResourceManagerHelper {
    private static final Map<class_3264, ResourceManagerHelper> HELPERS = new EnumMap<>(class_3264.class);
    private final List<SimpleSynchronousResourceReloadListener> listeners = new ArrayList<>();

    public static ResourceManagerHelper get(class_3264 type) {
        return HELPERS.computeIfAbsent(type, t -> new ResourceManagerHelper());
    }

    /**
     * Every listener is kept here; Fabric's helper skips, with a warning, one whose id is already
     * registered.
     */
    public void registerReloadListener(SimpleSynchronousResourceReloadListener listener) { listeners.add(listener); }

    public List<SimpleSynchronousResourceReloadListener> listeners() { return List.copyOf(listeners); }

    private ResourceManagerHelper() {}
}
