// Stand-in for Minecraft's Text (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_2561 {
    public static class_5250 method_43470(String arg0) { return null; }  // literal
    default String getString() { return null; }  // unobfuscated (brigadier Message); called on every Text
}
