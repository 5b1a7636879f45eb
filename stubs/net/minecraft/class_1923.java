// Stand-in for Minecraft's ChunkPos (see README: stubs/): a chunk's x and z, a value type.
package net.minecraft;

public class class_1923 {
    public final int field_9181, field_9180;  // x, z

    public class_1923(int x, int z) { field_9181 = x; field_9180 = z; }
    public class_1923(class_2338 pos) { this(pos.method_10263() >> 4, pos.method_10260() >> 4); }

    public long method_8324() { return method_8331(field_9181, field_9180); }  // toLong
    public static long method_8331(int x, int z) { return (x & 0xFFFFFFFFL) | ((z & 0xFFFFFFFFL) << 32); }  // toLong(x, z)
    public static int method_8325(long packed) { return (int) packed; }  // getPackedX
    public static int method_8332(long packed) { return (int) (packed >>> 32); }  // getPackedZ
    public int method_8326() { return field_9181 << 4; }  // getStartX
    public int method_8328() { return field_9180 << 4; }  // getStartZ
    public int method_8327() { return (field_9181 << 4) + 15; }  // getEndX
    public int method_8329() { return (field_9180 << 4) + 15; }  // getEndZ

    @Override public boolean equals(Object o) { return o instanceof class_1923 c && c.field_9181 == field_9181 && c.field_9180 == field_9180; }
    @Override public int hashCode() { return Long.hashCode(method_8324()); }
    @Override public String toString() { return "[" + field_9181 + ", " + field_9180 + "]"; }
}
