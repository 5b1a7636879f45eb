// Stand-in for Minecraft's Text (see README: stubs/): text whose string is what the player reads.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43470(String literal) { return new class_5250(literal); }  // literal

    String getString();
}
