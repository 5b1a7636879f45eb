// Stand-in for Minecraft's NativeImageBackedTexture (see README: stubs/): a texture over an image;
// upload only counts (nothing reaches a GPU).
package net.minecraft;

import java.util.function.Supplier;

import com.mojang.blaze3d.textures.GpuSampler;

public class class_1043 extends class_1044 {
    public final Supplier<String> name;
    private final class_1011 image;
    public GpuSampler field_63613;  // sampler
    public int uploads;

    /**
     * Unlike the game's texture, building one here does not upload.
     */
    public class_1043(Supplier<String> name, class_1011 image) { this.name = name; this.image = image; }

    public class_1011 method_4525() { return image; }  // getImage
    public void method_4524() { uploads++; }  // upload
}
