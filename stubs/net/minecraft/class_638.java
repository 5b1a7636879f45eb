// Stand-in for Minecraft's ClientWorld (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_638 extends class_1937 {
    public Iterable<class_1297> method_18112() { return null; }  // getEntities
    public List<class_742> method_18456() { return null; }  // getPlayers; iterated as class_742 and as class_1657
    public class_631 method_2935() { return null; }  // getChunkManager
    public void method_74254(class_2338 arg0, class_2350 arg1) {  }  // ? newer; called right after updateBlockBreakingProgress with the hit side (client-side break progress/particles, inferred)
    public void method_41928(class_2338 arg0, class_2680 arg1, int arg2) {  }  // handleBlockUpdate; @Inject HEAD + TAIL (reads method_8320(pos) at HEAD)
}
