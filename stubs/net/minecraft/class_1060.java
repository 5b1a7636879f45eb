// Stand-in for Minecraft's client/texture/TextureManager (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1060 {
    public void method_4616(class_2960 arg0, class_1044 arg1) {  }  // registerTexture
}
