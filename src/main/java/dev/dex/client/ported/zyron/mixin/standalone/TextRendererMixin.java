/*
 * Replaces the text argument of several class_327 methods before their bodies run, passing String,
 * class_5481 and class_5348 values through ModuleNameProtect. Both the drawing entry points and
 * the width methods are covered, so measured widths match the text that is actually drawn.
 */
package dev.dex.client.ported.zyron.mixin.standalone;

import dev.dex.client.ported.zyron.modules.ModuleNameProtect;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_327;
import net.minecraft.class_5348;
import net.minecraft.class_5481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Environment(EnvType.CLIENT)
@Mixin(class_327.class)
public abstract class TextRendererMixin {
    /**
     * argsOnly with ordinal 0 selects the first String parameter, and the value returned replaces
     * it for the rest of the method.
     */
    @ModifyVariable(method = "method_71796(Ljava/lang/String;FFIZI)Lnet/minecraft/class_327$class_11465;", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private String zyron$protectPreparedString(String text) {
        return ModuleNameProtect.replaceRenderedString(text);
    }

    @ModifyVariable(method = "method_71795(Lnet/minecraft/class_5481;FFIZZI)Lnet/minecraft/class_327$class_11465;", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private class_5481 zyron$protectPreparedText(class_5481 text) {
        return ModuleNameProtect.replaceRenderedOrdered(text);
    }

    /**
     * method_37296 also takes its text as a class_5481, so it goes through the same ordered
     * replacement as method_71795.
     */
    @ModifyVariable(method = "method_37296(Lnet/minecraft/class_5481;FFIILorg/joml/Matrix4f;Lnet/minecraft/class_4597;I)V", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private class_5481 zyron$protectOutlinedText(class_5481 text) {
        return ModuleNameProtect.replaceRenderedOrdered(text);
    }

    /**
     * Width is measured on the replaced string as well, so a layout computed from method_1727 fits
     * what the draw methods output even when the replacement changes the length.
     */
    @ModifyVariable(method = "method_1727(Ljava/lang/String;)I", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private String zyron$protectStringWidth(String text) {
        return ModuleNameProtect.replaceRenderedString(text);
    }

    /**
     * A class_5348 value goes through the visitable variant, so all three text forms reach the
     * same replacement before they are measured.
     */
    @ModifyVariable(method = "method_27525(Lnet/minecraft/class_5348;)I", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private class_5348 zyron$protectVisitableWidth(class_5348 text) {
        return ModuleNameProtect.replaceRenderedVisitable(text);
    }

    @ModifyVariable(method = "method_30880(Lnet/minecraft/class_5481;)I", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private class_5481 zyron$protectOrderedWidth(class_5481 text) {
        return ModuleNameProtect.replaceRenderedOrdered(text);
    }
}
