// Stand-in for Minecraft's EntityType (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// used as class_1299<?> and raw; registry element of Registries.ENTITY_TYPE
public class class_1299<T> {
}
