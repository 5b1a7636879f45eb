// Stand-in for Minecraft's ContextParameterMap (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// type only
public class class_10352 {
}
