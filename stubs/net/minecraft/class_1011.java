// Stand-in for Minecraft's NativeImage (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// used in try-with-resources
public class class_1011 implements AutoCloseable {
    public class_1011(int arg0, int arg1, boolean arg2) {}  // (width, height, useStb)
    public static class_1011 method_4309(java.io.InputStream arg0) throws java.io.IOException { return null; }  // read
    public static class_1011 method_49277(byte[] arg0) throws java.io.IOException { return null; }  // read; must declare IOException (caller catches it)
    public int method_4307() { return 0; }  // getWidth
    public int method_4323() { return 0; }  // getHeight
    public int method_61940(int arg0, int arg1) { return 0; }  // getColorArgb
    public void method_61941(int arg0, int arg1, int arg2) {  }  // setColorArgb
    public void method_4317(class_1011 arg0) {  }  // copyFrom
    public void close() {  }
}
