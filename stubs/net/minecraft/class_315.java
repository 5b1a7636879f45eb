// Stand-in for Minecraft's client/option/GameOptions (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_315 {
    public class_304 field_1832;  // sneakKey
    public class_304 field_1867;  // sprintKey
    public class_304 field_1886;  // attackKey
    public class_304 field_1894;  // forwardKey
    public class_304 field_1903;  // jumpKey
    public class_304 field_1904;  // useKey
    public class_7172<Integer> method_42503() { return null; }  // getViewDistance
    public class_7172<Boolean> method_42449() { return null; }  // getSneakToggled
    public class_7172<Double> method_48580() { return null; }  // getGlintSpeed
    public void method_1643() {  }  // sendClientSettings (after changing view distance)
}
