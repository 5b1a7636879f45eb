// Stand-in for Minecraft's component/ComponentType (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_9331<T> {
}
