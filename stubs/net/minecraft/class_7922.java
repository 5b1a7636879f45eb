// Stand-in for Minecraft's registry/DefaultedRegistry (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_7922<T> extends class_2378<T> {
}
