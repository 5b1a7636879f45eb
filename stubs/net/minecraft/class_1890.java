// Stand-in for Minecraft's EnchantmentHelper (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1890 {
    public static int method_8225(class_6880<class_1887> arg0, class_1799 arg1) { return 0; }  // getLevel
}
