// Stand-in for Minecraft's screen/PlayerScreenHandler (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1723 extends class_1703 {
}
