// Stand-in for Minecraft's text/MutableText (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_5250 implements class_2561 {
}
