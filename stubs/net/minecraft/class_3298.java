// Stand-in for Minecraft's Resource (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_3298 {
    public java.io.InputStream method_14482() throws java.io.IOException { return null; }  // getInputStream
}
