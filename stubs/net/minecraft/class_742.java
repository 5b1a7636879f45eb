// Stand-in for Minecraft's AbstractClientPlayerEntity (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_742 extends class_1657 {
}
