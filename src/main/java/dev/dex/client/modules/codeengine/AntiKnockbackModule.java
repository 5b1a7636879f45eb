package dev.dex.client.modules.codeengine;

import dev.dex.client.module.Category;

public final class AntiKnockbackModule extends CodeModule {
    public static AntiKnockbackModule instance;
    final BooleanSetting horizontal = add(new BooleanSetting("Horizontal", true));
    final BooleanSetting vertical = add(new BooleanSetting("Vertical", true));
    public AntiKnockbackModule() { super("AntiKnockback", "Cancels incoming knockback on selected axes, including explosions.", Category.Automation); instance = this; }
}
