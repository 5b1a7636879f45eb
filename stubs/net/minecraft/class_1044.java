// Stand-in for Minecraft's client/texture/AbstractTexture (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// superclass of class_1043
public abstract class class_1044 {
}
