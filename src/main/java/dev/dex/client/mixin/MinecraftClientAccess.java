package dev.dex.client.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(net.minecraft.class_310.class)
public interface MinecraftClientAccess {
    @Accessor("field_1771") int dex$getAttackCooldown();
    @Accessor("field_1771") void dex$setAttackCooldown(int value);
}
