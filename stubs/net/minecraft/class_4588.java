// Stand-in for Minecraft's VertexConsumer (see README: stubs/): accepts vertices and discards them;
// the counting consumer keeps how many vertices it got.
package net.minecraft;

public interface class_4588 {
    /**
     * Every default here discards its data and returns this, while Minecraft's VertexConsumer
     * writes the data into a buffer.
     */
    default class_4588 method_56824(class_4587.class_4665 entry, float x, float y, float z) { return this; }  // vertex
    default class_4588 method_39415(int argb) { return this; }  // color
    default class_4588 method_60831(class_4587.class_4665 entry, float x, float y, float z) { return this; }  // normal
    default class_4588 method_75298(float width) { return this; }  // line width
    default class_4588 method_22913(float u, float v) { return this; }  // texture
    default class_4588 method_22922(int overlay) { return this; }  // overlay
    default class_4588 method_60803(int light) { return this; }  // light

    final class Counting implements class_4588 {
        public int vertices;

        @Override public class_4588 method_56824(class_4587.class_4665 entry, float x, float y, float z) { vertices++; return this; }
    }
}
