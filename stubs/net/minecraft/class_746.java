// Stand-in for Minecraft's ClientPlayerEntity (see README: stubs/): the local player. It takes the
// client's network handler when made (set mc.networkHandler first) and reads its input from the
// client's options; no physics.
package net.minecraft;

public class class_746 extends class_742 {
    public class_634 field_3944 = class_310.method_1551().networkHandler;  // networkHandler
    public boolean field_64356;  // set by the mod after it changes the velocity
    public class_744 field_3913 = new class_743(class_310.method_1551().field_1690);  // input
    public final class_299 recipeBook = new class_299();

    public class_746() { name = class_310.method_1551().method_1548().method_1676(); }  // named as the signed-in user

    public class_299 method_3130() { return recipeBook; }  // getRecipeBook

    /** sendMovementPackets: tells the server the current rotation and ground state. */
    public void method_3136() {
        // This always sends a look-and-ground packet, even when nothing changed. Minecraft sends
        // only on a change, and includes the position once the player has moved.
        if (field_3944 != null) field_3944.method_52787(new class_2828.class_2831(yaw, pitch, onGround, field_5976));
    }

    /**
     * tickMovement: moves the hand swing on, reads the keyboard, takes sneaking and the move speeds
     * from the input, then starts sprinting on the sprint key and stops it when not moving forward,
     * against a wall or with 6 food or less.
     */
    public void method_6007() {
        tickHandSwing();
        if (field_3913 instanceof class_743 keyboard) keyboard.method_3129();
        method_5660(field_3913.field_54155.comp_3164());
        field_6212 = field_3913.field_55868.x;
        field_6250 = field_3913.field_55868.y;
        if (field_6250 <= 0 || field_5976 || hunger.method_7586() <= 6) method_5728(false);
        else if (field_3913.field_54155.sprint() && !usingItem) method_5728(true);
    }

    /** closeHandledScreen: back to the player's own inventory, and the screen closes. */
    @Override public void method_7346() {
        super.method_7346();
        class_310.method_1551().method_1507(null);
    }
}
