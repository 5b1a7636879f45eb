// Stand-in for Minecraft's RenderTickCounter (see README: stubs/): how far the frame is between ticks.
package net.minecraft;

public interface class_9779 {
    float method_60637(boolean ignoreFreeze);  // getTickDelta

    /** A counter whose tick delta the host or a test sets. */
    final class Settable implements class_9779 {
        public float tickDelta = 1f;

        @Override public float method_60637(boolean ignoreFreeze) { return tickDelta; }
    }
}
