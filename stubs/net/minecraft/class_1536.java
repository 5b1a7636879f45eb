// Stand-in for Minecraft's FishingBobberEntity (see README: stubs/): a fishing bobber.
package net.minecraft;

public class class_1536 extends class_1297 {
    public class_1536() {}
    public class_1536(class_1299<?> type) { super(type); }
}
