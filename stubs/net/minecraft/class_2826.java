// Stand-in for Minecraft's ChunkSection (see README: stubs/): 16x16x16 block states; air where none is set.
package net.minecraft;

import java.util.function.Predicate;

public class class_2826 {
    private final class_2680[] states = new class_2680[4096];
    private int nonAir;

    private static int index(int x, int y, int z) { return (y << 8) | (z << 4) | x; }

    public class_2680 method_12254(int x, int y, int z) {  // getBlockState(localX, localY, localZ)
        class_2680 s = states[index(x, y, z)];
        return s != null ? s : class_2246.field_10124.method_9564();
    }

    /** setBlockState: stores the state and answers the one it replaced. */
    public class_2680 method_12256(int x, int y, int z, class_2680 state) {
        class_2680 old = method_12254(x, y, z);
        if (!old.method_26215()) nonAir--;
        if (!state.method_26215()) nonAir++;
        states[index(x, y, z)] = state.method_26215() ? null : state;
        return old;
    }

    public boolean method_38292() { return nonAir == 0; }  // isEmpty

    public boolean method_19523(Predicate<class_2680> predicate) {  // hasAny
        if (predicate.test(class_2246.field_10124.method_9564()) && nonAir < 4096) return true;
        for (class_2680 s : states) if (s != null && predicate.test(s)) return true;
        return false;
    }
}
