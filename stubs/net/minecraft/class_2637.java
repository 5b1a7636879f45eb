// Stand-in for Minecraft's ChunkDeltaUpdateS2CPacket (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2637 implements class_2596 {
    public void method_30621(java.util.function.BiConsumer<class_2338, class_2680> arg0) {  }  // visitUpdates
}
