// Stand-in for Minecraft's BlockPos (see README: stubs/): a block position, a value type.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) { super(x, y, z); }

    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }  // add
    public class_2338 method_10093(class_2350 d) {  // offset
        class_2382 v = d.method_62675();
        return method_10069(v.method_10263(), v.method_10264(), v.method_10260());
    }
    public class_2338 method_10084() { return method_10069(0, 1, 0); }  // up
    public class_2338 method_10062() { return new class_2338(x, y, z); }  // toImmutable

    /** Every position of the inclusive box between the two corners. */
    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {
        // This makes a fresh position for each point; Minecraft reuses one mutable position, so
        // callers there must copy before keeping one.
        List<class_2338> all = new ArrayList<>();
        for (int y = Math.min(a.y, b.y); y <= Math.max(a.y, b.y); y++)
            for (int z = Math.min(a.z, b.z); z <= Math.max(a.z, b.z); z++)
                for (int x = Math.min(a.x, b.x); x <= Math.max(a.x, b.x); x++) all.add(new class_2338(x, y, z));
        return all;
    }

    // Stand-in for BlockPos$Mutable.
    public static class class_2339 extends class_2338 {
        public class_2339() { super(0, 0, 0); }
        public class_2339 method_10103(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }  // set
    }
}
