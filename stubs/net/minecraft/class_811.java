// Stand-in for Minecraft's ModelTransformationMode (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// item display context; parameter type only
public enum class_811 {
    ;
}
