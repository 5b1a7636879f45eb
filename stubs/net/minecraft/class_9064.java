// Stand-in for Minecraft's EntityAttachmentType (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public enum class_9064 {
    field_47745;
}
