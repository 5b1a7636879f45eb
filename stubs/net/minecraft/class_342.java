// Stand-in for Minecraft's TextFieldWidget (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// instanceof from class_364
public class class_342 extends class_339 {
    public boolean method_25370() { return false; }  // isFocused
}
