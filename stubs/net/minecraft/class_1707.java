// Stand-in for Minecraft's GenericContainerScreenHandler (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// instanceof from class_1703
public class class_1707 extends class_1703 {
}
