// Stand-in for Minecraft's registry/tag/TagKey (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// (record in MC)
public class class_6862<T> {
}
