// Stand-in for Minecraft's WorldChunk (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// real chain: extends Chunk
public class class_2818 {
    public class_1923 method_12004() { return null; }  // getPos
    public class_2826[] method_12006() { return null; }  // getSectionArray (entries may be null)
    public int method_31607() { return 0; }  // getBottomY
    public boolean method_12223() { return false; }  // isEmpty
    public Map<class_2338, class_2586> method_12214() { return null; }  // getBlockEntities
}
