/*
 * Exposes two members of class_757 through this interface. One is an invoker for method_3196,
 * which takes a camera, tickProgress and changingFov and returns a float. The other is a getter
 * for field_60793.
 */
package dev.dex.client.ported.zyron.mixin.standalone;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4184;
import net.minecraft.class_757;
import net.minecraft.class_758;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public interface GameRendererMixin {
    @Invoker("method_3196")
    float zyron$invokeGetFov(class_4184 camera, float tickProgress, boolean changingFov);

    @Accessor("field_60793")
    class_758 zyron$getFogRenderer();
}
