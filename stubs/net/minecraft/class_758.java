// Stand-in for Minecraft's BackgroundRenderer (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// fog renderer; type only
public class class_758 {
}
