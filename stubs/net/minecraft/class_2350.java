// Stand-in for Minecraft's Direction (see README: stubs/): the six faces with their vectors.
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);  // DOWN, UP, NORTH, SOUTH, WEST, EAST

    private final class_2382 vector;

    class_2350(int x, int y, int z) { vector = new class_2382(x, y, z); }

    public class_2382 method_62675() { return vector; }  // getVector

    /** getFacing: the direction closest to the given vector. */
    public static class_2350 method_10142(double x, double y, double z) {
        class_2350 best = field_11043;
        // A zero vector gives DOWN here; Minecraft starts above zero, so it returns NORTH.
        double bestDot = Double.NEGATIVE_INFINITY;
        for (class_2350 d : values()) {
            double dot = x * d.vector.x + y * d.vector.y + z * d.vector.z;
            if (dot > bestDot) { bestDot = dot; best = d; }
        }
        return best;
    }
}
