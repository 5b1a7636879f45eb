// Stand-in for Minecraft's ClientCommonNetworkHandler (see README: stubs/): hands packets to its connection.
package net.minecraft;

public abstract class class_8673 {
    public class_2535 connection = new class_2535();

    public void method_52787(class_2596<?> packet) { connection.method_10743(packet); }  // sendPacket
}
