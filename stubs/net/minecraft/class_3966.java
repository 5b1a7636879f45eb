// Stand-in for Minecraft's EntityHitResult (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_3966 extends class_239 {
    public class_1297 method_17782() { return null; }  // getEntity
}
