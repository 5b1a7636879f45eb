// Stand-in for Minecraft's resource/SynchronousResourceReloader (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// Fabric's SimpleSynchronousResourceReloadListener extends it
public interface class_4013 {
    void method_14491(class_3300 arg0);  // reload; overridden (@Override) by GlintTextures' anonymous listener
}
