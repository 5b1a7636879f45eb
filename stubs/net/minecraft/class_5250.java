// Stand-in for Minecraft's MutableText (see README: stubs/): a literal string.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String literal;

    public class_5250(String literal) { this.literal = literal; }

    @Override public String getString() { return literal; }
    @Override public String toString() { return literal; }
}
