// Stand-in for Minecraft's entity/EntityAttachments (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_9066 {
    public class_243 method_55675(class_9064 arg0, int arg1, float arg2) { return null; }  // getPointNullable(type, index, yaw); may return null
}
