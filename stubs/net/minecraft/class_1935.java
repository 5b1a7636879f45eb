// Stand-in for Minecraft's ItemConvertible (see README: stubs/).
package net.minecraft;

public interface class_1935 {
    class_1792 method_8389();  // asItem
}
