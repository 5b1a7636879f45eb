package dev.dex.client.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(net.minecraft.class_1921.class)
public interface RenderLayerFactory {
    @Invoker("method_75940")
    static net.minecraft.class_1921 dex$create(String name, net.minecraft.class_12247 data) {
        throw new AssertionError("Mixin not applied");
    }
}
