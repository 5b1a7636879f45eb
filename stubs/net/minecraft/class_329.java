// Stand-in for Minecraft's InGameHud (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_329 {
    public void method_1753(class_332 arg0, class_9779 arg1) {  }  // render; @Inject HEAD + TAIL
}
