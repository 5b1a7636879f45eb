// Stand-in for Minecraft's GameRenderer (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_757 {
    public class_758 field_60793;  // ? fog renderer; @Accessor get
    public class_4184 method_19418() { return null; }  // getCamera
    public float method_3196(class_4184 arg0, float arg1, boolean arg2) { return 0; }  // getFov; @Invoker
}
