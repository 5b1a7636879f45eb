// Stand-in for Minecraft's MinecraftClient (see README: stubs/): the client's state as plain fields;
// the host (stubs/host) fills them and drives the loop. Tasks handed to execute() from another
// thread wait for the next tick; other mods' tick hooks run with it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;

public class class_310 implements Executor {
    private static class_310 instance;
    private final Thread thread = Thread.currentThread();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    /** What other mods run each client tick (in the game they hook the tick with their own mixins). */
    public final List<Runnable> tickHooks = new ArrayList<>();

    public class_746 field_1724;  // player
    public class_638 field_1687;  // world
    public class_636 field_1761;  // interactionManager
    public class_315 field_1690 = new class_315();  // options
    public class_437 field_1755;  // currentScreen
    public class_239 field_1765;  // crosshairTarget
    public class_327 field_1772 = new class_327();  // textRenderer
    public class_757 field_1773 = new class_757();  // gameRenderer
    public class_761 field_1769 = new class_761();  // worldRenderer
    public int field_1771;  // attackCooldown
    public int field_1752;  // itemUseCooldown
    public class_634 networkHandler;  // null while not connected
    public class_1041 window = new class_1041();
    public class_642 serverEntry;
    public class_3300 resourceManager = class_3300.classPath();
    public class_1060 textureManager = new class_1060();
    public class_320 session = new class_320("Player");
    public class_9779.Settable tickCounter = new class_9779.Settable();
    public class_374 toastManager = new class_374();
    public class_4599 bufferBuilders = new class_4599();

    public class_310() { instance = this; }

    /** getInstance: the client, made on first use when no host made one. */
    public static synchronized class_310 method_1551() { return instance != null ? instance : new class_310(); }

    public class_634 method_1562() { return networkHandler; }  // getNetworkHandler
    public class_3300 method_1478() { return resourceManager; }  // getResourceManager
    public class_1060 method_1531() { return textureManager; }  // getTextureManager
    public void method_1507(class_437 screen) {  // setScreen (null closes); the screen is sized to the window and built
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, window.scaledWidth, window.scaledHeight);
    }
    public class_320 method_1548() { return session; }  // getSession
    public class_642 method_1558() { return serverEntry; }  // getCurrentServerEntry
    public class_1041 method_22683() { return window; }  // getWindow
    public class_9779 method_61966() { return tickCounter; }  // getRenderTickCounter
    public class_4599 method_22940() { return bufferBuilders; }  // getBufferBuilders
    public class_374 method_1566() { return toastManager; }  // getToastManager

    /** Reloads the resources: the client resource listeners registered through Fabric read them anew. */
    public void reloadResources() {
        for (var listener : ResourceManagerHelper.get(class_3264.field_14188).listeners()) listener.method_14491(resourceManager);
    }

    public void execute(Runnable task) {
        if (Thread.currentThread() == thread) task.run();
        else tasks.add(task);
    }

    /**
     * tick: runs the tasks other threads handed in, counts the item-use wait down and uses the item
     * while the use key is held and the wait is over, then runs the other mods' tick hooks.
     */
    public void method_1574() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        if (field_1752 > 0) field_1752--;
        if (field_1755 == null && field_1724 != null && field_1690.field_1904.method_1434() && field_1752 == 0 && !field_1724.method_6115()) method_1583();
        tickHooks.forEach(Runnable::run);
    }

    /** doItemUse: the game's 4-tick wait, then the main hand's stack on the block aimed at, or else on its own. */
    public void method_1583() {
        field_1752 = 4;
        if (field_1761.method_2923()) return;
        // Only the main hand is tried, and entity targets are not handled; the game's doItemUse
        // tries each hand in turn and handles entity hits.
        if (field_1765 instanceof class_3965 hit && !hit.missed) field_1761.method_2896(field_1724, class_1268.field_5808, hit);
        else if (!field_1724.method_6047().method_7960()) field_1761.method_2919(field_1724, class_1268.field_5808);
    }
    /**
     * Always false here; the game outlines glowing entities, and for spectators those shown by the
     * highlight key.
     */
    public boolean method_27022(class_1297 entity) { return false; }  // hasOutline
}
