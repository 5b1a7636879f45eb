/*
 * Test helper that does ModuleManager's driving job. A static initializer registers on
 * DexEvents.TICK and DexEvents.RENDER and forwards each to the modules in its list that are
 * enabled. world() resets the client's world, player and interaction manager and replaces the list
 * with the given modules. set() places blocks by registry id, tick() and hud() fire the events,
 * and messages() reads the player's chat. world() has to run before set() or messages(), since
 * both read the client's current world or player.
 */
package dev.dex.client.modules;

import dev.dex.client.event.DexEvents;
import dev.dex.client.module.Module;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;

/** Drives modules the way ModuleManager does: the enabled ones tick on DexEvents.TICK and draw on DexEvents.RENDER. */
public final class ModuleDriver {
    /**
     * A copy-on-write list, so each() iterates over a snapshot even if the list changes during a
     * tick or render.
     */
    private static final List<Module> modules = new CopyOnWriteArrayList<>();
    static {
        // Registered once when the class loads, so repeated world() calls do not add more
        // listeners; the listeners always read the current list.
        DexEvents.TICK.register((DexEvents.Tick) () -> each(Module::tick));
        DexEvents.RENDER.register((DexEvents.Render) c -> each(m -> m.render(c)));
    }

    private static void each(Consumer<Module> action) { for (Module m : modules) if (m.enabled()) action.accept(m); }

    /** A fresh world with the player at (x, 64, z), ready for modules; the given modules are enabled afresh and driven. */
    public static class_638 world(double x, double z, Module... driven) {
        class_310 mc = class_310.method_1551();
        mc.field_1687 = new class_638();
        mc.field_1724 = new class_746();
        mc.field_1724.setPos(x, 64, z);
        mc.field_1761 = new class_636();
        // Modules from an earlier world() call are dropped here, so they stop ticking.
        modules.clear();
        // Switching off and then on makes each module go through enabling again, even if an
        // earlier test left it enabled.
        for (Module m : driven) { m.setEnabled(false); m.setEnabled(true); modules.add(m); }
        return mc.field_1687;
    }

    public static void set(int x, int y, int z, String id) {
        class_2248 block = class_7923.field_41175.method_63535(class_2960.method_60656(id));
        class_310.method_1551().field_1687.setBlock(new class_2338(x, y, z), block.method_9564());
    }

    public static void tick() { DexEvents.TICK.invoker().tick(); }

    public static List<String> hud() {
        // A new context on each call, so the result holds only the texts drawn during this render.
        class_332 context = new class_332();
        DexEvents.RENDER.invoker().render(context);
        return context.texts;
    }

    public static List<String> messages() { return class_310.method_1551().field_1724.messages.stream().map(class_2561::getString).toList(); }

    private ModuleDriver() {}
}
