// Stand-in for Minecraft's ClientPlayerInteractionManager (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_636 {
    public void method_2918(class_1657 arg0, class_1297 arg1) {  }  // attackEntity; also @Inject HEAD + RETURN (2 mixins)
    public class_1269 method_2919(class_1657 arg0, class_1268 arg1) { return null; }  // interactItem (result unused); also @Inject HEAD
    public class_1269 method_2896(class_746 arg0, class_1268 arg1, class_3965 arg2) { return null; }  // interactBlock (result unused)
    public void method_2906(int arg0, int arg1, int arg2, class_1713 arg3, class_1657 arg4) {  }  // clickSlot(syncId, slot, button, action, player)
    public void method_2912(int arg0, class_10298 arg1, boolean arg2) {  }  // clickRecipe(syncId, recipe.comp_3262(), craftAll)
    public boolean method_2902(class_2338 arg0, class_2350 arg1) { return false; }  // updateBlockBreakingProgress
    public boolean method_2923() { return false; }  // isBreakingBlock
    public void method_2925() {  }  // cancelBlockBreaking
    public void method_2911() {  }  // syncSelectedSlot; private in MC, @Invoker (InteractionAccess)
    public boolean method_2910(class_2338 arg0, class_2350 arg1) { return false; }  // attackBlock; @Inject HEAD
}
