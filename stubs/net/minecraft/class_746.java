// Stand-in for Minecraft's ClientPlayerEntity (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_746 extends class_742 {
    public class_634 field_3944;  // networkHandler
    public boolean field_64356;  // ? newer; set true right after HighJump changes velocity (velocity-dirty flag, inferred; may live on class_1297)
    public class_299 method_3130() { return null; }  // getRecipeBook
    public void method_3136() {  }  // sendMovementPackets; @Inject HEAD + RETURN
    public void method_6007() {  }  // tickMovement; @Inject HEAD
}
