// Stand-in for Minecraft's NativeImage (see README: stubs/): ARGB pixels in an array; PNG (or any
// format javax.imageio reads) decodes into it.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class class_1011 implements AutoCloseable {
    private final int width, height;
    private final int[] pixels;

    public class_1011(int width, int height, boolean useStb) { this.width = width; this.height = height; pixels = new int[width * height]; }

    public static class_1011 method_4309(InputStream stream) throws IOException {  // read
        BufferedImage decoded = ImageIO.read(stream);
        if (decoded == null) throw new IOException("Not an image");
        class_1011 image = new class_1011(decoded.getWidth(), decoded.getHeight(), false);
        decoded.getRGB(0, 0, image.width, image.height, image.pixels, 0, image.width);
        return image;
    }
    public static class_1011 method_49277(byte[] bytes) throws IOException { return method_4309(new ByteArrayInputStream(bytes)); }  // read

    public int method_4307() { return width; }  // getWidth
    public int method_4323() { return height; }  // getHeight
    /**
     * No bounds check: x = width reads row y + 1's first pixel; the game's image throws for points
     * outside it.
     */
    public int method_61940(int x, int y) { return pixels[y * width + x]; }  // getColorArgb
    public void method_61941(int x, int y, int argb) { pixels[y * width + x] = argb; }  // setColorArgb

    /** copyFrom: takes the other image's pixels (same size). */
    public void method_4317(class_1011 other) { System.arraycopy(other.pixels, 0, pixels, 0, Math.min(pixels.length, other.pixels.length)); }

    /**
     * Does nothing here; the game's image frees its memory.
     */
    @Override public void close() {}
}
