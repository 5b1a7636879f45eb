// Stand-in for Minecraft's class_12131 (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// newer: parameter type of class_9975.method_62307; type only
public class class_12131 {
}
