// Stand-in for Minecraft's state/property/Property (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_2769<T> {
}
