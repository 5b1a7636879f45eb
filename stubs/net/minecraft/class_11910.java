// Stand-in for Minecraft's class_11910 (newer than 1.21.3: a mouse button and modifier bits; see
// README: stubs/).
package net.minecraft;

public record class_11910(int c0, int c1) {
}
