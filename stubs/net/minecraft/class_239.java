// Stand-in for Minecraft's util/hit/HitResult (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// superclass of class_3965, class_3966
public abstract class class_239 {
}
