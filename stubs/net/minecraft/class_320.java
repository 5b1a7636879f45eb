// Stand-in for Minecraft's client/session/Session (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_320 {
    public String method_1676() { return null; }  // getUsername
}
