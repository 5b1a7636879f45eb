// Stand-in for Minecraft's ResourceManager (see README: stubs/): resources by id; the client's reads
// "assets/<namespace>/<path>" from the class path.
package net.minecraft;

import java.net.URL;
import java.util.Optional;

public interface class_3300 {
    Optional<class_3298> method_14486(class_2960 id);  // getResource

    static class_3300 classPath() {
        return id -> {
            URL url = class_3300.class.getClassLoader().getResource("assets/" + id.method_12836() + "/" + id.method_12832());
            return Optional.ofNullable(url).map(class_3298::new);
        };
    }
}
