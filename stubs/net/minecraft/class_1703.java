// Stand-in for Minecraft's ScreenHandler (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_1703 {
    public List<class_1735> field_7761;  // slots (DefaultedList)
    public int field_7763;  // syncId
    public class_1735 method_7611(int arg0) { return null; }  // getSlot
    public class_1799 method_34255() { return null; }  // getCursorStack
}
