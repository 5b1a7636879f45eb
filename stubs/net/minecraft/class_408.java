// Stand-in for Minecraft's ChatScreen (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// instanceof from class_437
public class class_408 extends class_437 {
}
