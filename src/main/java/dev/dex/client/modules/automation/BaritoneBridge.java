/*
 * Reaches the optional Baritone pathing mod only through reflection, so this code loads and runs
 * without it present. connect looks up and caches the primary Baritone and its builder process;
 * the other calls connect first, except active, which needs an earlier connection. Failures never
 * escape: each call returns false or does nothing and leaves a message in error.
 */
package dev.dex.client.modules.automation;

import java.lang.reflect.Method;
import java.util.Arrays;

import net.minecraft.class_2338;

final class BaritoneBridge {
    private Object baritone;
    private Object builder;
    private String error = "";

    boolean connect() {
        // A cached builder skips the lookup, and a failed lookup clears both fields so the next
        // call tries again.
        if (builder != null) return true;
        try {
            Class<?> api = Class.forName("baritone.api.BaritoneAPI");
            Object provider = api.getMethod("getProvider").invoke(null);
            baritone = provider.getClass().getMethod("getPrimaryBaritone").invoke(provider);
            builder = baritone.getClass().getMethod("getBuilderProcess").invoke(baritone);
            error = "";
            return true;
        } catch (ReflectiveOperationException | LinkageError ignored) {
            error = "Baritone is not installed or its API is incompatible";
            baritone = null; builder = null;
            return false;
        }
    }

    String error() { return error; }

    boolean clearArea(class_2338 first, class_2338 second) {
        if (!connect()) return false;
        try {
            // Takes the first public two-argument clearArea on the builder, whatever its parameter
            // types; if none exists, the throw is reported as a failure.
            Method method = Arrays.stream(builder.getClass().getMethods())
                    .filter(m -> m.getName().equals("clearArea") && m.getParameterCount() == 2)
                    .findFirst().orElseThrow();
            method.invoke(builder, first, second);
            error = ""; return true;
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            error = "Baritone could not start clearArea"; return false;
        }
    }

    boolean active() {
        if (builder == null) return false;
        // Any result other than Boolean true counts as inactive.
        try { return Boolean.TRUE.equals(builder.getClass().getMethod("isActive").invoke(builder)); }
        catch (ReflectiveOperationException | RuntimeException ignored) { error = "Cannot read Baritone status"; return false; }
    }

    void pause() { command("pause"); }
    void resume() { command("resume"); }
    void cancel() { command("stop"); }

    private void command(String value) {
        if (!connect()) return;
        try {
            Object manager = baritone.getClass().getMethod("getCommandManager").invoke(baritone);
            manager.getClass().getMethod("execute", String.class).invoke(manager, value);
        } catch (ReflectiveOperationException | RuntimeException ignored) { error = "Baritone command failed: " + value; }
    }
}
