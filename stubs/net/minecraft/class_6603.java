// Stand-in for Minecraft's ChunkData (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// outer class only
public class class_6603 {

    // Stand-in for ChunkData$BlockEntityVisitor: type argument only (Consumer<...>)
    public static interface class_6605 {
    }
}
