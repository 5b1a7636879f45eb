// Stand-in for Minecraft's Mouse (see README: stubs/): the cursor movement since the last frame,
// which updateMouse turns the player by (at the default sensitivity the game passes it on 1:1), and
// the scroll wheel, which moves the hotbar selection when no screen is open.
package net.minecraft;

public class class_312 {
    private final class_310 client;
    private double field_1789;  // cursorDeltaX
    private double field_1787;  // cursorDeltaY

    public class_312(class_310 client) { this.client = client; }

    /** The host moves the cursor by this much. */
    public void move(double dx, double dy) { field_1789 += dx; field_1787 += dy; }

    public void method_1606(double timeDelta) {  // updateMouse
        double dx = field_1789, dy = field_1787;
        field_1789 = field_1787 = 0;
        if (client.field_1724 != null && client.field_1755 == null) client.field_1724.method_5872(dx, dy);
    }

    public void method_1598(long window, double horizontal, double vertical) {  // onMouseScroll
        if (client.field_1724 == null || client.field_1755 != null || vertical == 0) return;
        class_1661 inventory = client.field_1724.method_31548();
        inventory.method_61496(Math.floorMod(inventory.method_67532() - (int) Math.signum(vertical), 9));
    }
}
