// Stand-in for Minecraft's class_11907 (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// newer: input event passed to class_4264.method_25306; project implements it anonymously
public interface class_11907 {
    int method_74228();  // ? (returns 0 in the project's no-op)
    int comp_4797();  // ? record-style accessor (returns 0; modifiers, inferred)
}
