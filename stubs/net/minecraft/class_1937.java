// Stand-in for Minecraft's World (see README: stubs/): block states held in loaded chunks (unloaded
// positions read as air), light levels, world time and the dimension's key. Entities live in the
// client world.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 {
    public int bottomY = -64, height = 384;
    public long time;
    public class_5321<class_1937> dimension = class_5321.of("minecraft:overworld");
    public class_5455 registryManager;
    private final Map<class_2338, Integer> light = new HashMap<>();

    protected abstract class_2818 chunk(int chunkX, int chunkZ);
    protected abstract Iterable<class_1297> entities();

    public class_2680 method_8320(class_2338 pos) {  // getBlockState
        class_2818 chunk = chunk(pos.method_10263() >> 4, pos.method_10260() >> 4);
        return chunk == null ? class_2246.field_10124.method_9564() : chunk.method_8320(pos);
    }
    public class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }  // getFluidState

    /** getLightLevel: a level set for the position, else the block's own light or open sky. */
    public int method_8314(class_1944 type, class_2338 pos) {
        Integer set = light.get(pos);
        if (set != null) return set;
        if (type == class_1944.field_9282) return method_8320(pos).method_26213();
        return pos.method_10264() >= method_8624(class_2902.class_2903.field_13202, pos.method_10263(), pos.method_10260()) ? 15 : 0;
    }
    public void setLight(class_2338 pos, int level) { light.put(pos.method_10062(), level); }

    public boolean method_8393(int chunkX, int chunkZ) { return chunk(chunkX, chunkZ) != null; }  // isChunkLoaded

    /** getTopY: one above the highest block that is not air, or the bottom. */
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        if (chunk(x >> 4, z >> 4) == null) return bottomY;
        for (int y = bottomY + height - 1; y >= bottomY; y--) if (!method_8320(new class_2338(x, y, z)).method_26215()) return y + 1;
        return bottomY;
    }

    /**
     * This stub always answers true; Minecraft's World answers false on the server.
     */
    public boolean method_8608() { return true; }  // isClient

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {  // getOtherEntities
        List<class_1297> found = new ArrayList<>();
        for (class_1297 e : entities()) if (e != except && e.method_5829().method_994(box) && predicate.test(e)) found.add(e);
        return found;
    }
    public List<class_1297> method_66349(class_1297 except, class_238 box) { return method_8333(except, box, e -> true); }  // entities colliding in the box

    public class_5321<class_1937> method_27983() { return dimension; }  // getRegistryKey
    public class_5455 method_30349() { return registryManager; }  // getRegistryManager
    public long method_75260() { return time; }  // world time in ticks

    public boolean raining, thundering;
    public boolean method_8419() { return raining; }  // isRaining
    public boolean method_8546() { return thundering; }  // isThundering
}
