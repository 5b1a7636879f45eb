// Stand-in for Minecraft's World (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// methods below are called on class_638 or on class_1937 values
public abstract class class_1937 {
    public class_2680 method_8320(class_2338 arg0) { return null; }  // getBlockState (also called with class_2338$class_2339)
    public class_3610 method_8316(class_2338 arg0) { return null; }  // getFluidState
    public int method_8314(class_1944 arg0, class_2338 arg1) { return 0; }  // getLightLevel
    public boolean method_8393(int arg0, int arg1) { return false; }  // isChunkLoaded(chunkX, chunkZ)
    public int method_8624(class_2902.class_2903 arg0, int arg1, int arg2) { return 0; }  // getTopY(type, x, z)
    public boolean method_8608() { return false; }  // isClient
    public List<class_1297> method_8333(class_1297 arg0, class_238 arg1, java.util.function.Predicate<? super class_1297> arg2) { return null; }  // getOtherEntities(except=null, box, predicate)
    public class_5321<class_1937> method_27983() { return null; }  // getRegistryKey; .method_29177().toString() == "minecraft:overworld"/"minecraft:the_nether"
    public class_5455 method_30349() { return null; }  // getRegistryManager
    public long method_75260() { return 0; }  // ? newer; world time in ticks ("world time of the latest update", compared in ticks)
    public List<class_1297> method_66349(class_1297 arg0, class_238 arg1) { return null; }  // ? newer; only .isEmpty() used: "no entity in box" before placing (called with class_746)
}
