// Stand-in for Minecraft's RecipeFinder (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_9875 {
    public class_9875() {}
    public void method_61535(class_1799 arg0) {  }  // addInputIfUsable
}
