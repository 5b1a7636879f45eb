// Stand-in for Minecraft's PlayerInventory (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// instanceof from Inventory*
public class class_1661 implements class_1263 {
    public int method_67532() { return 0; }  // ? getSelectedSlot (0-8)
    public void method_61496(int arg0) {  }  // setSelectedSlot
    public class_1799 method_5438(int arg0) { return null; }  // getStack (0-8 hotbar, 9-35 main)
    public int method_5439() { return 0; }  // size
    public int method_7376() { return 0; }  // getEmptySlot (-1 if full)
    public void method_7387(class_9875 arg0) {  }  // populateRecipeFinder
}
