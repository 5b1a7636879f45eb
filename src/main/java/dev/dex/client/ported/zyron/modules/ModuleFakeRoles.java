/*
 * Replaces the text of your own name tag with a colored role in brackets before your name, on this
 * client alone. Callers reach the module through the static instance, check shouldReplace, then
 * take buildLocalNametag's text. Both settings are read afresh on each call, so edits show at
 * once.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.EnumSetting;
import dev.dex.client.ported.zyron.framework.Setting;
import dev.dex.client.ported.zyron.framework.StringSetting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11890;
import net.minecraft.class_2561;

/**
 * Puts a made-up role before your own name on your name tag, on your screen only
 * (PlayerEntityRendererMixin swaps the tag when the player renderer fills your render state).
 */
@Environment(EnvType.CLIENT)
public final class ModuleFakeRoles extends dev.dex.client.ported.zyron.framework.Module {
    /**
     * The copy the mixin reads: set when constructed and again when activated.
     */
    private static ModuleFakeRoles instance;

    /**
     * Stripped before use, so a value of only spaces counts as empty and drops the brackets.
     */
    private final Setting<String> role = this.settings.getDefaultGroup().add(new StringSetting.Builder()
            .name("role")
            .description("Role shown in brackets before your name. Empty shows your name alone.")
            .placeholder("Role")
            .defaultValue("Owner")
            .build());

    private final Setting<RoleColor> roleColor = this.settings.getDefaultGroup().add(new EnumSetting.Builder<RoleColor>()
            .name("role-color")
            .description("Color of the role.")
            .defaultValue(RoleColor.Red)
            .build());

    public ModuleFakeRoles(Category category) {
        super(category, "fake-roles", "Shows a made-up role before your name on your own name tag, on your screen only.");
        // Reassigned in onActivate too, so the copy last activated is the one read.
        instance = this;
    }

    public static ModuleFakeRoles getInstance() {
        return instance;
    }

    @Override
    public void onActivate() {
        instance = this;
    }

    /**
     * Only your own player's tag is replaced.
     */
    public boolean shouldReplace(class_11890 entity) {
        // Compares by identity, so only the very object the client holds as its player matches;
        // null never does.
        return this.isActive() && entity != null && entity == this.mc.field_1724;
    }

    /**
     * "[Owner] Name" with the role in its color, the name in the default one.
     */
    public class_2561 buildLocalNametag(class_11890 entity) {
        String role = this.role.get().strip();
        String name = entity.method_5477().getString();
        // Example: role " Owner " in Red gives the red code, "[Owner]", the reset code that ends
        // the color, a space and the name.
        return class_2561.method_43470(role.isEmpty() ? name : this.roleColor.get().code + "[" + role + "]\u00a7r " + name);
    }

    /**
     * The text colors, by their formatting codes.
     */
    public enum RoleColor {
        Red('c'), Gold('6'), Yellow('e'), Green('a'), Aqua('b'), Blue('9'), Purple('d'), White('f');

        private final String code;

        RoleColor(char code) {
            // The section sign plus the letter, prefixed straight onto the bracket.
            this.code = "\u00a7" + code;
        }
    }
}
