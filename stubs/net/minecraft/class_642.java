// Stand-in for Minecraft's ServerInfo (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_642 {
    public String field_3761;  // address
}
