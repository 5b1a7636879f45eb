// Stand-in for Minecraft's ModelTransformationMode (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// item display context: the first-person right hand the host renders the held item in
public enum class_811 {
    /**
     * This is the only constant here; Minecraft has many more, such as GUI and GROUND.
     */
    field_4322;  // FIRST_PERSON_RIGHT_HAND
}
