/*
 * Tests NearbyScanner over a fresh stub client world. Each test places blocks, then calls tick
 * with the client, a radius and a predicate that matches a single block type. Result is expected
 * to hold the matching positions that lie within the radius around the player, over any height.
 * The list object is expected to stay the same until a scan finds a different set of positions.
 */
package dev.dex.client.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NearbyScannerTest {
    private final class_310 mc = class_310.method_1551();
    private final Predicate<class_2680> debris = s -> s.method_27852(class_2246.field_22109);
    private class_638 world;

    @BeforeEach
    void world() {
        world = new class_638();
        mc.field_1687 = world;
        mc.field_1724 = new class_746();
        // The scan is measured from here.
        mc.field_1724.setPos(0.5, 64, 0.5);
    }

    private void set(int x, int y, int z, net.minecraft.class_2248 block) { world.setBlock(new class_2338(x, y, z), block.method_9564()); }

    @Test
    void findsOnlyMatchingBlocksInsideTheRadiusOverTheFullHeight() {
        set(3, -60, 4, class_2246.field_22109);
        set(-20, 300, 0, class_2246.field_22109);
        set(20, 10, 20, class_2246.field_22109);  // in a loaded chunk within reach of the radius's square, outside its circle
        set(1, 64, 1, class_2246.field_10340);
        set(200, 64, 0, class_2246.field_22109);
        NearbyScanner scanner = new NearbyScanner();
        scanner.tick(mc, 24, debris);
        // Worked distances from the player: (3,-60,4) is about 5 blocks away and (-20,300,0) about
        // 20, so both fall inside 24 despite their heights. (20,10,20) is about 28 away, outside
        // the circle, and (200,64,0) is much farther. (1,64,1) is close but is a different block.
        assertEquals(List.of(new class_2338(3, -60, 4), new class_2338(-20, 300, 0)), scanner.result());
    }

    @Test
    void resultKeepsItsIdentityUntilAScanFindsSomethingElse() {
        set(5, 64, 5, class_2246.field_22109);
        NearbyScanner scanner = new NearbyScanner();
        scanner.tick(mc, 16, debris);
        List<class_2338> first = scanner.result();
        scanner.tick(mc, 16, debris);
        scanner.tick(mc, 17, debris);  // a changed radius scans at once
        // The repeated scan and the one at radius 17 find the same single block, so the same list
        // instance is kept and callers can detect change by identity.
        assertSame(first, scanner.result());
        set(6, 64, 6, class_2246.field_22109);
        scanner.tick(mc, 16, debris);
        // The added block changes the matches, so the scan swaps in a new list that now holds both
        // positions.
        assertNotSame(first, scanner.result());
        assertEquals(2, scanner.result().size());
    }
}
