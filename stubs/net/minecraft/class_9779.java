// Stand-in for Minecraft's RenderTickCounter (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_9779 {
    default float method_60637(boolean arg0) { return 0; }  // getTickDelta
}
