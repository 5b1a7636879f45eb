package dev.dex.client.ported.zyron.framework;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_12249;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_259;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_746;
import net.minecraft.class_9974;

/**
 * Posted once per world frame with the frame's matrices and vertex consumers. Subscribers draw
 * through renderer in world coordinates.
 */
@Environment(EnvType.CLIENT)
public final class Render3dEvent {
    public final Renderer renderer;
    public final float tickDelta;

    public Render3dEvent(class_4587 matrices, class_4597 consumers, class_243 cameraPos, float tickDelta) {
        this.renderer = new Renderer(matrices, consumers, cameraPos);
        this.tickDelta = tickDelta;
    }

    /**
     * Every position is taken relative to the camera in double precision before it becomes a
     * float vertex, so shapes far from the world origin do not jitter.
     */
    @Environment(EnvType.CLIENT)
    public static final class Renderer {
        /**
         * Corner i of a box has max x when bit 0 is set, max y for bit 1 and max z for bit 2. The
         * faces follow the direction order down, up, north, south, west, east.
         */
        private static final int[][] FACES = {{0, 1, 5, 4}, {2, 6, 7, 3}, {0, 2, 3, 1}, {4, 5, 7, 6}, {0, 4, 6, 2}, {1, 3, 7, 5}};
        private static final float LINE_WIDTH = 1.0f;
        private final class_4587 matrices;
        private final class_4597 consumers;
        private final class_243 camera;

        private Renderer(class_4587 matrices, class_4597 consumers, class_243 camera) {
            this.matrices = matrices;
            this.consumers = consumers;
            this.camera = camera;
        }

        /**
         * Bit i of excludeDir leaves out face i (down, up, north, south, west, east); the edges
         * are always drawn in Lines and Both modes.
         */
        public void box(double x1, double y1, double z1, double x2, double y2, double z2, Color sideColor, Color lineColor, DrawMode mode, int excludeDir) {
            if (mode != DrawMode.Lines) {
                this.sides(x1, y1, z1, x2, y2, z2, sideColor, excludeDir);
            }
            if (mode != DrawMode.Sides) {
                class_4588 vertices = this.consumers.method_73477(class_12249.method_76015());
                class_9974.method_62296(this.matrices, vertices, class_259.method_1078(new class_238(x1, y1, z1, x2, y2, z2)), -this.camera.field_1352, -this.camera.field_1351, -this.camera.field_1350, lineColor.getPacked(), LINE_WIDTH);
            }
        }

        public void stableBox(double x1, double y1, double z1, double x2, double y2, double z2, Color sideColor, Color lineColor, DrawMode mode) {
            this.box(x1, y1, z1, x2, y2, z2, sideColor, lineColor, mode, 0);
        }

        public void stableBoxCompat(double x1, double y1, double z1, double x2, double y2, double z2, Color sideColor, Color lineColor, DrawMode mode, int excludeDir) {
            this.box(x1, y1, z1, x2, y2, z2, sideColor, lineColor, mode, excludeDir);
        }

        /**
         * The line starts one block in front of the eye, along the player's look, so it does not
         * collapse to a point at the camera.
         */
        public void stableTracer(class_243 target, Color color, float width) {
            class_243 start = Renderer.lookDirection(class_310.method_1551().field_1724);
            class_243 end = target.method_1020(this.camera);
            class_243 normal = end.method_1020(start).method_1029();
            class_4588 vertices = this.consumers.method_73477(class_12249.method_76015());
            for (class_243 point : new class_243[]{start, end}) {
                vertices.method_56824(this.matrices.method_23760(), (float)point.field_1352, (float)point.field_1351, (float)point.field_1350).method_39415(color.getPacked()).method_60831(this.matrices.method_23760(), (float)normal.field_1352, (float)normal.field_1351, (float)normal.field_1350).method_75298(width);
            }
        }

        private void sides(double x1, double y1, double z1, double x2, double y2, double z2, Color color, int excludeDir) {
            float[] xs = {(float)(x1 - this.camera.field_1352), (float)(x2 - this.camera.field_1352)};
            float[] ys = {(float)(y1 - this.camera.field_1351), (float)(y2 - this.camera.field_1351)};
            float[] zs = {(float)(z1 - this.camera.field_1350), (float)(z2 - this.camera.field_1350)};
            class_4588 vertices = this.consumers.method_73477(class_12249.method_76023());
            for (int face = 0; face < FACES.length; face++) {
                if ((excludeDir & 1 << face) != 0) {
                    continue;
                }
                for (int corner : FACES[face]) {
                    vertices.method_56824(this.matrices.method_23760(), xs[corner & 1], ys[corner >> 1 & 1], zs[corner >> 2 & 1]).method_39415(color.getPacked());
                }
            }
        }

        private static class_243 lookDirection(class_746 player) {
            if (player == null) {
                return class_243.field_1353;
            }
            double yaw = Math.toRadians(player.method_36454());
            double pitch = Math.toRadians(player.method_36455());
            return new class_243(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
        }
    }
}
