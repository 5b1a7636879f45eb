// Stand-in for Minecraft's Input (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_744 {
    public class_10185 field_54155;  // playerInput; @Accessor get+set
    public class_241 field_55868;  // ? movement vector; @Accessor get+set
}
