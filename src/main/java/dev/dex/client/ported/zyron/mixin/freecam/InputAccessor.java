package dev.dex.client.ported.zyron.mixin.freecam;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10185;
import net.minecraft.class_241;
import net.minecraft.class_744;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Getter and setter pairs for field_54155 and field_55868, so KeyboardInputMixin can replace both values
 * after the original tick.
 */
@Environment(EnvType.CLIENT)
@Mixin(value = class_744.class, remap = true)
public interface InputAccessor
{
    @Accessor("field_54155")
    class_10185 zyron$getPlayerInput();

    @Accessor("field_54155")
    void zyron$setPlayerInput(class_10185 playerInput);

    @Accessor("field_55868")
    class_241 zyron$getMovementVector();

    @Accessor("field_55868")
    void zyron$setMovementVector(class_241 movementVector);
}
