/*
 * After method_62604 fills a render state for an entity, rewrites that state's nametag fields when
 * ModuleFakeRoles.shouldReplace accepts the entity. field_53525 is cleared, field_53337 receives
 * the module's built nametag, and field_53338 is computed only if it is still null.
 */
package dev.dex.client.ported.zyron.mixin.standalone;

import dev.dex.client.ported.zyron.modules.ModuleFakeRoles;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10055;
import net.minecraft.class_1007;
import net.minecraft.class_11890;
import net.minecraft.class_243;
import net.minecraft.class_9064;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1007.class)
public abstract class PlayerEntityRendererMixin {
    @Inject(
            method = "method_62604(Lnet/minecraft/class_11890;Lnet/minecraft/class_10055;F)V",
            at = @At("TAIL")
    )
    private void zyron$replaceLocalNametag(class_11890 entity, class_10055 state, float partialTick, CallbackInfo ci) {
        ModuleFakeRoles module = ModuleFakeRoles.getInstance();
        if (module == null || !module.shouldReplace(entity)) {
            return;
        }

        // field_53525 is cleared before the new label is set, leaving only the module's text in
        // the state.
        state.field_53525 = null;
        state.field_53337 = module.buildLocalNametag(entity);

        // An existing field_53338 is kept; only a null one is computed here.
        if (state.field_53338 == null) {
            // The first attempt uses the entity's method_56072 lookup with class_9064.field_47745,
            // index 0 and method_61415 at the partial tick.
            state.field_53338 = entity.method_56072()
                    .method_55675(
                            class_9064.field_47745,
                            0,
                            entity.method_61415(partialTick)
                    );

            // If that lookup also yields null, this falls back to a point 0.5 above method_17682.
            // For example, a value of 1.8 gives (0, 2.3, 0).
            if (state.field_53338 == null) {
                state.field_53338 = new class_243(0.0, entity.method_17682() + 0.5, 0.0);
            }
        }
    }
}
