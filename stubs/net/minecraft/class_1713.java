// Stand-in for Minecraft's SlotActionType (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public enum class_1713 {
    field_7790, field_7791, field_7794, field_7795;
}
