// Stand-in for Minecraft's VertexRendering (see README: stubs/): sends a shape's box edges to the
// consumer as line vertices.
package net.minecraft;

public class class_9974 {
    /** drawOutline: two vertices for each of the 12 edges of each box, offset by x, y, z. */
    public static void method_62296(class_4587 matrices, class_4588 consumer, class_265 shape, double x, double y, double z, int argb, float width) {
        class_4587.class_4665 entry = matrices.method_23760();
        // This draws all 12 edges of every box. Minecraft walks the shape's edges, so an edge
        // shared between boxes is not repeated.
        for (class_238 b : shape.boxes) {
            double[][] c = {{b.field_1323, b.field_1320}, {b.field_1322, b.field_1325}, {b.field_1321, b.field_1324}};
            for (int axis = 0; axis < 3; axis++)
                for (int i = 0; i < 4; i++) {
                    int u = (axis + 1) % 3, v = (axis + 2) % 3;
                    for (int end = 0; end < 2; end++) {
                        double[] p = new double[3];
                        p[axis] = c[axis][end];
                        p[u] = c[u][i & 1];
                        p[v] = c[v][i >> 1];
                        consumer.method_56824(entry, (float) (p[0] + x), (float) (p[1] + y), (float) (p[2] + z)).method_39415(argb)
                                .method_60831(entry, axis == 0 ? 1 : 0, axis == 1 ? 1 : 0, axis == 2 ? 1 : 0).method_75298(width);
                    }
                }
        }
    }
}
