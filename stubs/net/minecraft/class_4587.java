// Stand-in for Minecraft's MatrixStack (see README: stubs/): a stack of transform entries; push
// copies the top, translate moves it, pop drops it.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() { stack.push(new class_4665(new Matrix4f(), new Matrix3f())); }

    public void method_22903() { stack.push(new class_4665(new Matrix4f(peek().position), new Matrix3f(peek().normal))); }  // push
    public void method_22904(double x, double y, double z) { peek().position.translate((float) x, (float) y, (float) z); }  // translate
    /**
     * Only the position matrix is scaled, while Minecraft's MatrixStack also updates the normal
     * matrix.
     */
    public void method_22905(float x, float y, float z) { peek().position.scale(x, y, z); }  // scale
    public void method_22909() { if (stack.size() > 1) stack.pop(); }  // pop
    public class_4665 method_23760() { return peek(); }  // peek
    private class_4665 peek() { return stack.peek(); }

    // Stand-in for MatrixStack$Entry: the position and normal matrices.
    public static class class_4665 {
        public final Matrix4f position;
        public final Matrix3f normal;

        public class_4665(Matrix4f position, Matrix3f normal) { this.position = position; this.normal = normal; }
    }
}
