// Stand-in for Minecraft's PlayerInteractItemC2SPacket (see README: stubs/): the hand used, with the
// sequence number and rotation at the time.
package net.minecraft;

public record class_2886(class_1268 hand, int sequence, float yaw, float pitch) implements class_2596<class_2547> {
    public class_1268 method_12551() { return hand; }  // getHand
}
