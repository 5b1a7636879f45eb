// Stand-in for Minecraft's Item (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1792 implements class_1935 {
}
