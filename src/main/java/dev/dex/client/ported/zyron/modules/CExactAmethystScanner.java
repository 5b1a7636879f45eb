/*
 * Collects positions in a cube around a chunk that are field_10124 or field_27161 blocks, have a
 * method_8314 level of 0 for class_1944.field_9282, and touch at least one field_10124 neighbour
 * whose level is above 4. The cube is centred on the mean position of the chunk's field_27159 and
 * field_27160 blocks between y -58 and 30, so a chunk without those blocks yields an empty set.
 * The class keeps no state between calls, and clear() does nothing.
 */
package dev.dex.client.ported.zyron.modules;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2818;

public final class CExactAmethystScanner {
    public static final int DEFAULT_THRESHOLD = 12;
    private static final int MIN_Y = -58;
    private static final int MAX_Y = 30;
    /**
     * Half-width of the cube: offsets from -8 to 8 give 17 positions per axis, 4913 positions in
     * all.
     */
    private static final int SCAN_RADIUS = 8;
    private static final int MAX_HITS_PER_CHUNK = 9000;
    private static final int LIGHT_ZERO = 0;
    private static final int LIGHT_AIR_NEIGHBOR = 4;
    private static final int[][] NEIGHBORS = new int[][] {{1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}};

    private CExactAmethystScanner() {
    }

    /**
     * Returns an unmodifiable set of positions, or the empty Set.of() when the input is null, no
     * centre is found or nothing qualifies.
     */
    public static Set<class_2338> scan(class_1937 world, class_2818 chunk) {
        if (world == null || chunk == null) {
            return Set.of();
        }
        class_2338 center = findGeodeCenter(world, chunk);
        if (center == null) {
            return Set.of();
        }
        HashSet<class_2338> result = new HashSet<>();
        class_2338.class_2339 cursor = new class_2338.class_2339();
        class_2338.class_2339 neighbor = new class_2338.class_2339();
        for (int x = -SCAN_RADIUS; x <= SCAN_RADIUS; ++x) {
            for (int y = -SCAN_RADIUS; y <= SCAN_RADIUS; ++y) {
                for (int z = -SCAN_RADIUS; z <= SCAN_RADIUS; ++z) {
                    // The cube can extend past the chunk's own edges and outside the y range used
                    // to find the centre.
                    cursor.method_10103(center.method_10263() + x, center.method_10264() + y, center.method_10260() + z);
                    class_2680 state = world.method_8320(cursor);
                    if (!state.method_27852(class_2246.field_10124) && !state.method_27852(class_2246.field_27161)) {
                        continue;
                    }
                    // Any nonzero level rules the position out before its neighbours are checked.
                    if (world.method_8314(class_1944.field_9282, cursor) != LIGHT_ZERO) {
                        continue;
                    }
                    boolean exposed = false;
                    // The search stops at the first qualifying neighbour, because one is enough to
                    // count the position as exposed.
                    for (int[] offset : NEIGHBORS) {
                        neighbor.method_10103(cursor.method_10263() + offset[0], cursor.method_10264() + offset[1], cursor.method_10260() + offset[2]);
                        if (world.method_8314(class_1944.field_9282, neighbor) > LIGHT_AIR_NEIGHBOR && world.method_8320(neighbor).method_27852(class_2246.field_10124)) {
                            exposed = true;
                            break;
                        }
                    }
                    if (exposed) {
                        // Stores method_10062 of cursor rather than cursor itself, since the loop
                        // changes cursor on every step.
                        result.add(cursor.method_10062());
                        if (result.size() >= MAX_HITS_PER_CHUNK) {
                            return result.isEmpty() ? Set.of() : Collections.unmodifiableSet(result);
                        }
                    }
                }
            }
        }
        return result.isEmpty() ? Set.of() : Collections.unmodifiableSet(result);
    }

    public static void clear() {
    }

    /**
     * Takes the integer mean of the matching block coordinates in the chunk's column from y -58 to
     * 30. Long sums avoid overflow, and the division truncates toward zero: x values summing to
     * -33 over 2 blocks give -16.
     */
    private static class_2338 findGeodeCenter(class_1937 world, class_2818 chunk) {
        class_1923 chunkPos = chunk.method_12004();
        long sumX = 0L;
        long sumY = 0L;
        long sumZ = 0L;
        int count = 0;
        class_2338.class_2339 cursor = new class_2338.class_2339();
        for (int y = MIN_Y; y <= MAX_Y; ++y) {
            for (int x = chunkPos.method_8326(); x <= chunkPos.method_8327(); ++x) {
                for (int z = chunkPos.method_8328(); z <= chunkPos.method_8329(); ++z) {
                    cursor.method_10103(x, y, z);
                    class_2680 state = world.method_8320(cursor);
                    if (!state.method_27852(class_2246.field_27159) && !state.method_27852(class_2246.field_27160)) {
                        continue;
                    }
                    sumX += x;
                    sumY += y;
                    sumZ += z;
                    ++count;
                }
            }
        }
        if (count == 0) {
            return null;
        }
        return new class_2338((int) (sumX / count), (int) (sumY / count), (int) (sumZ / count));
    }
}
