// Stand-in for Minecraft's ActionResult (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// sealed interface in 1.21.3; PASS is really of nested type class_1269$class_9859 (Pass), only needs to be a class_1269 here
public interface class_1269 {
    class_1269 field_5811 = null;  // PASS; returned from AttackBlockCallback
}
