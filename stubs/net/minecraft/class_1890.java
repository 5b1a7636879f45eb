// Stand-in for Minecraft's EnchantmentHelper (see README: stubs/): reads a stack's enchantments.
package net.minecraft;

public class class_1890 {
    public static int method_8225(class_6880<class_1887> enchantment, class_1799 stack) {  // getLevel
        return stack.enchantments.getOrDefault(enchantment.value(), 0);
    }
}
