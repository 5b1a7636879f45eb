// Stand-in for Minecraft's Vec2f (see README: stubs/): two floats (x sideways, y forward for movement).
package net.minecraft;

public class class_241 {
    public static final class_241 field_1340 = new class_241(0, 0);  // ZERO
    public final float x, y;

    public class_241(float x, float y) { this.x = x; this.y = y; }

    @Override public boolean equals(Object o) { return o instanceof class_241 v && v.x == x && v.y == y; }
    @Override public int hashCode() { return Float.hashCode(x) * 31 + Float.hashCode(y); }
    @Override public String toString() { return "(" + x + ", " + y + ")"; }
}
