// Stand-in for Minecraft's TextureManager (see README: stubs/): the textures registered by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1060 {
    public final Map<class_2960, class_1044> textures = new HashMap<>();

    /**
     * A replaced texture is not closed here, unlike in the game's texture manager.
     */
    public void method_4616(class_2960 id, class_1044 texture) { textures.put(id, texture); }  // registerTexture
}
