// Stand-in for Minecraft's player-like entity (class_11890, newer than 1.21.3; see README: stubs/):
// the common parent of players, whose render state PlayerEntityRenderer fills.
package net.minecraft;

public abstract class class_11890 extends class_1309 {
    protected class_11890() {}
    protected class_11890(class_1299<?> type) { super(type); }
}
