// Stand-in for Minecraft's KeyboardInput (see README: stubs/): the input read from the options'
// key bindings.
package net.minecraft;

public class class_743 extends class_744 {
    private final class_315 options;

    public class_743(class_315 options) { this.options = options; }

    /** tick: reads the keys' pressed flags into the player input and the movement vector. */
    public void method_3129() {
        boolean forward = options.field_1894.method_1434(), back = options.field_1881.method_1434();
        boolean left = options.field_1913.method_1434(), right = options.field_1849.method_1434();
        field_54155 = new class_10185(forward, back, left, right, options.field_1903.method_1434(), options.field_1832.method_1434(),
                options.field_1867.method_1434());
        field_55868 = new class_241((left ? 1 : 0) - (right ? 1 : 0), (forward ? 1 : 0) - (back ? 1 : 0));
    }
}
