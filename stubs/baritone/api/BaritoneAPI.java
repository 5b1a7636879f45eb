// Stand-in for Baritone's API (see README: stubs/), another mod that walks and mines for the
// player: its one builder clears an area by breaking the blocks in it, top layer first, through
// the interaction manager as the player would, one block at a time on each client tick (Baritone
// hooks the game's tick); the "pause", "resume" and "stop" commands hold, free and drop that work.
package baritone.api;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_310;

public final class BaritoneAPI {
    private static final Provider provider = new Provider();

    public static Provider getProvider() { return provider; }

    public static final class Provider {
        private final Baritone primary = new Baritone();

        public Baritone getPrimaryBaritone() { return primary; }
    }

    public static final class Baritone {
        private final BuilderProcess builder = new BuilderProcess();
        private final CommandManager commands = new CommandManager();

        public BuilderProcess getBuilderProcess() { return builder; }
        public CommandManager getCommandManager() { return commands; }

        public final class CommandManager {
            /** Runs a command: "pause", "resume" or "stop" (others do nothing). */
            public void execute(String command) {
                switch (command) {
                    case "pause" -> builder.paused = true;
                    case "resume" -> builder.paused = false;
                    case "stop" -> { builder.first = builder.second = null; builder.paused = false; }
                    default -> {}
                }
            }
        }
    }

    public static final class BuilderProcess {
        private class_2338 first, second;
        private boolean paused;

        BuilderProcess() { class_310.method_1551().tickHooks.add(this::tick); }

        /** Clears the box between the two corners, as a new job in place of the one running. */
        public void clearArea(class_2338 first, class_2338 second) {
            this.first = first;
            this.second = second;
        }

        /** True while an area is being cleared, paused or not. */
        public boolean isActive() { return first != null; }

        /** Breaks on at the highest block left that can be broken (not air, fluid or unbreakable); done when none is left. */
        private void tick() {
            class_310 mc = class_310.method_1551();
            if (first == null || paused || mc.field_1687 == null || mc.field_1761 == null) return;
            for (int y = Math.max(first.method_10264(), second.method_10264()); y >= Math.min(first.method_10264(), second.method_10264()); y--)
                for (class_2338 p : class_2338.method_10097(new class_2338(first.method_10263(), y, first.method_10260()), new class_2338(second.method_10263(), y, second.method_10260()))) {
                    class_2680 state = mc.field_1687.method_8320(p);
                    if (state.method_26215() || !state.method_26227().method_15769() || state.method_26214(mc.field_1687, p) < 0) continue;
                    mc.field_1761.method_2902(p, class_2350.field_11036);
                    return;
                }
            first = second = null;
        }
    }
}
