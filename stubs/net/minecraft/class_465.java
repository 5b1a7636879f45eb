// Stand-in for Minecraft's HandledScreen (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// used as class_465<?>; T = handler type
public abstract class class_465<T extends class_1703> extends class_437 {
    public class_1735 field_2787;  // focusedSlot; @Accessor get (KeyboardMixin)
    public T method_17577() { return null; }  // getScreenHandler; T bound must allow assignment to class_1703
}
