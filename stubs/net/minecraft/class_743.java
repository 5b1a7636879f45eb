// Stand-in for Minecraft's KeyboardInput (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// cast to the class_744 accessor interface
public class class_743 extends class_744 {
    public void method_3129() {  }  // tick; "method_3129()V" (no-arg in this version); @Inject RETURN
}
