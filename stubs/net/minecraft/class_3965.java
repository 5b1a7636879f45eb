// Stand-in for Minecraft's BlockHitResult (see README: stubs/): the block hit and its side; a miss
// (nothing within reach) names the block at the ray's end.
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2350 side;
    private final class_2338 blockPos;
    public final boolean insideBlock;
    public boolean missed;

    public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) {
        super(pos);
        this.side = side;
        this.blockPos = blockPos;
        this.insideBlock = insideBlock;
    }

    public static class_3965 missed(class_243 pos, class_2350 side, class_2338 blockPos) {
        class_3965 hit = new class_3965(pos, side, blockPos, false);
        hit.missed = true;
        return hit;
    }

    public class_2338 method_17777() { return blockPos; }  // getBlockPos
    public class_2350 method_17780() { return side; }  // getSide
}
