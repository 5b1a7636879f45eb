// Stand-in for Minecraft's entity/attribute/EntityAttribute (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// type argument only
public class class_1320 {
}
