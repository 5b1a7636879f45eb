/*
 * Read-only accessor that exposes field_2787 of class_465 as zyron$getFocusedSlot; no setter is
 * declared.
 */
package dev.dex.client.ported.zyron.mixin.standalone;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1735;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(value = class_465.class, remap = true)
public interface HandledScreenAccessor {
    @Accessor("field_2787")
    class_1735 zyron$getFocusedSlot();
}
