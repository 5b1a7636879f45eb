// Stand-in for Minecraft's PlayerEntity (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_1657 extends class_1309 {
    /** The chat and action-bar lines sent to this player, in order (the game shows them in its HUD). */
    public final List<class_2561> messages = new ArrayList<>();
    public class_1703 field_7512;  // currentScreenHandler
    public class_1723 field_7498;  // playerScreenHandler; compared with field_7512
    public class_1536 field_7513;  // fishHook; null when no bobber
    public class_1661 method_31548() { return null; }  // getInventory
    public void method_7353(class_2561 text, boolean overlay) { messages.add(text); }  // sendMessage(text, overlay)
    public float method_7261(float arg0) { return 0; }  // getAttackCooldownProgress
    public class_1796 method_7357() { return null; }  // getItemCooldownManager
    public class_1702 method_7344() { return null; }  // getHungerManager
    public void method_7331() {  }  // requestRespawn
    public void method_7346() {  }  // closeHandledScreen
    public boolean method_56093(class_2338 arg0, double arg1) { return false; }  // canInteractWithBlockAt
    public boolean method_68878() { return false; }  // ? newer; `!p.method_68878() && !p.method_7325()` filters target players (likely isCreative)
}
