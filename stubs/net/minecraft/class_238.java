// Stand-in for Minecraft's Box (see README: stubs/): an axis-aligned box, a value type.
package net.minecraft;

import java.util.Optional;

public class class_238 {
    public final double field_1323, field_1322, field_1321, field_1320, field_1325, field_1324;  // minX, minY, minZ, maxX, maxY, maxZ

    public class_238(class_2338 pos) {
        this(pos.method_10263(), pos.method_10264(), pos.method_10260(), pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1);
    }
    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_1323 = Math.min(x1, x2); field_1322 = Math.min(y1, y2); field_1321 = Math.min(z1, z2);
        field_1320 = Math.max(x1, x2); field_1325 = Math.max(y1, y2); field_1324 = Math.max(z1, z2);
    }

    public class_238 method_1014(double d) {  // expand
        return new class_238(field_1323 - d, field_1322 - d, field_1321 - d, field_1320 + d, field_1325 + d, field_1324 + d);
    }
    public class_238 method_989(double x, double y, double z) {  // offset
        return new class_238(field_1323 + x, field_1322 + y, field_1321 + z, field_1320 + x, field_1325 + y, field_1324 + z);
    }
    public class_243 method_1005() {  // getCenter
        return new class_243((field_1323 + field_1320) / 2, (field_1322 + field_1325) / 2, (field_1321 + field_1324) / 2);
    }
    public boolean method_994(class_238 o) {  // intersects
        return field_1323 < o.field_1320 && field_1320 > o.field_1323 && field_1322 < o.field_1325 && field_1325 > o.field_1322
                && field_1321 < o.field_1324 && field_1324 > o.field_1321;
    }

    /** raycast: where the segment from start to end first meets the box (start, when inside), if it does. */
    public Optional<class_243> method_992(class_243 start, class_243 end) {
        double[] s = {start.field_1352, start.field_1351, start.field_1350}, d = {end.field_1352 - s[0], end.field_1351 - s[1], end.field_1350 - s[2]};
        double[] min = {field_1323, field_1322, field_1321}, max = {field_1320, field_1325, field_1324};
        // This yields the start when the start is inside the box; Minecraft's Box.raycast finds
        // only a face crossed on the way in, so a start inside gives empty there.
        double in = 0, out = 1;
        for (int a = 0; a < 3; a++) {
            if (d[a] == 0) {
                if (s[a] < min[a] || s[a] > max[a]) return Optional.empty();
                continue;
            }
            double t1 = (min[a] - s[a]) / d[a], t2 = (max[a] - s[a]) / d[a];
            in = Math.max(in, Math.min(t1, t2));
            out = Math.min(out, Math.max(t1, t2));
        }
        return in > out ? Optional.empty() : Optional.of(start.method_1019(end.method_1020(start).method_1021(in)));
    }

    @Override public boolean equals(Object o) {
        return o instanceof class_238 b && b.field_1323 == field_1323 && b.field_1322 == field_1322 && b.field_1321 == field_1321
                && b.field_1320 == field_1320 && b.field_1325 == field_1325 && b.field_1324 == field_1324;
    }
    @Override public int hashCode() { return java.util.Objects.hash(field_1323, field_1322, field_1321, field_1320, field_1325, field_1324); }
    @Override public String toString() { return "Box[" + field_1323 + ", " + field_1322 + ", " + field_1321 + " -> " + field_1320 + ", " + field_1325 + ", " + field_1324 + "]"; }
}
