// Stand-in for Minecraft's DeathScreen (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// instanceof from class_437
public class class_418 extends class_437 {
}
