/*
 * Mixin-generated getter and setter for the int field field_1752 on the target client class,
 * letting other code read and overwrite it directly.
 */
package dev.dex.client.ported.zyron.mixin.standalone;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(value = class_310.class, remap = true)
public interface MinecraftClientAccessor {
    @Accessor("field_1752")
    int zyron$getItemUseCooldown();

    @Accessor("field_1752")
    void zyron$setItemUseCooldown(int value);
}
