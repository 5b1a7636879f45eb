package dev.dex.client.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(net.minecraft.class_636.class)
public interface InteractionAccess {
    @Invoker("method_2911")
    void dex$syncSelectedSlot();
}
