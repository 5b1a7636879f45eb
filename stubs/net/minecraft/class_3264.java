// Stand-in for Minecraft's ResourceType (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public enum class_3264 {
    field_14188;
}
