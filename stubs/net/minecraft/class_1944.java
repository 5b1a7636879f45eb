// Stand-in for Minecraft's LightType (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public enum class_1944 {
    field_9282;
}
