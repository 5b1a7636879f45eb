// Stand-in for Minecraft's Hand (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public enum class_1268 {
    field_5808, field_5810;
}
