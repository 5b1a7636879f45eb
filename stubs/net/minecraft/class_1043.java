// Stand-in for Minecraft's NativeImageBackedTexture (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// project subclasses it (SmoothTexture)
public class class_1043 extends class_1044 {
    public class_1043(java.util.function.Supplier<String> arg0, class_1011 arg1) {}  // (name supplier, image); called by subclass via super(...)
    public com.mojang.blaze3d.textures.GpuSampler field_63613;  // ? sampler; assigned in subclass ctor (protected, non-final)
    public class_1011 method_4525() { return null; }  // getImage
    public void method_4524() {  }  // upload
}
