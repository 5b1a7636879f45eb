// Stand-in for Minecraft's PressableWidget (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// instanceof from class_339
public abstract class class_4264 extends class_339 {
    public void method_25306(class_11907 arg0) {  }  // onPress(input) (newer signature)
}
