// Stand-in for Minecraft's client/render/WorldRenderer (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_761 {
    public void method_3279() {  }  // reload
}
