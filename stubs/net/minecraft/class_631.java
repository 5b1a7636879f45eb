// Stand-in for Minecraft's ClientChunkManager (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_631 {
    public class_2818 method_12126(int arg0, int arg1, boolean arg2) { return null; }  // getWorldChunk(x, z, create=false); null if absent
    public class_2818 method_2857(int arg0, int arg1, class_2806 arg2, boolean arg3) { return null; }  // ? getChunk(x, z, status, create=false); null if absent
    public class_2818 method_16020(int arg0, int arg1, class_2540 arg2, Map<class_2902.class_2903, long[]> arg3, java.util.function.Consumer<class_6603.class_6605> arg4) { return null; }  // loadChunkFromPacket (newer signature); @Inject RETURN
}
