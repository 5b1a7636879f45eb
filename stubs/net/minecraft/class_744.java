// Stand-in for Minecraft's Input (see README: stubs/): the player's movement input.
package net.minecraft;

public class class_744 {
    public class_10185 field_54155 = class_10185.DEFAULT;  // playerInput
    public class_241 field_55868 = class_241.field_1340;  // movement vector
}
