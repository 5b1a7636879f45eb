// Stand-in for Minecraft's ShearsItem (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// instanceof from class_1792
public class class_1820 extends class_1792 {
}
