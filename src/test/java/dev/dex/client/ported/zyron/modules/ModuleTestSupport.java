package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.framework.Module;
import dev.dex.client.ported.zyron.framework.Setting;
import dev.dex.client.ported.zyron.framework.SettingsGroup;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_368;

/** What the module tests read and set the way a user would: settings by name, chat lines and toast texts. */
final class ModuleTestSupport {
    private ModuleTestSupport() {}

    /** Sets a setting from text, as the settings screen does; fails when the module has no such setting in a group. */
    static void set(Module module, String name, String value) {
        for (SettingsGroup group : module.settings)
            for (Setting<?> setting : group)
                if (setting.name.equals(name)) {
                    if (!setting.parse(value)) throw new AssertionError("rejected " + name + "=" + value);
                    return;
                }
        throw new AssertionError("no setting " + name);
    }

    static List<String> chat() {
        return class_310.method_1551().field_1724.messages.stream().map(class_2561::getString).toList();
    }

    /** The strings each toast draws, joined per toast. */
    static List<String> toasts() {
        return class_310.method_1551().method_1566().toasts.stream().map(ModuleTestSupport::text).toList();
    }

    private static String text(class_368 toast) {
        class_332 context = new class_332();
        toast.method_1986(context, new class_327(), 0L);
        return String.join(" | ", context.texts);
    }
}
