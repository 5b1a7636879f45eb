package dev.dex.client.gui;

import dev.dex.client.module.Category;
import dev.dex.client.module.Module;
import dev.dex.client.modules.automation.BaseDigger;
import dev.dex.client.modules.world.WorldMap;
import dev.dex.client.ported.ImportedSetting;
import dev.dex.client.setting.DexSettings;
import dev.dex.client.setting.KeybindSetting;
import dev.dex.client.setting.Setting;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_11905;
import net.minecraft.class_11907;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4264;
import net.minecraft.class_437;

/**
 * The settings screen: the modules of one category with their status (a click toggles one, ">"
 * shows its settings), each setting edited as text (Enter applies it) or stepped through its choices,
 * a keybind set by pressing a key or mouse button, the map's HUD position and the base digger's box.
 * Every change is saved at once.
 */
public final class DexScreen extends class_437 {
    /** The modules shown; the start-up points this at the module manager. */
    public static Supplier<List<Module>> modules = List::of;
    private static final int ROW = 16, TOP = 36;

    private final class_437 parent;
    private final Map<class_339, Module> moduleRows = new LinkedHashMap<>();
    private final Map<class_339, Setting<?>> settingRows = new LinkedHashMap<>();
    private Category category = Category.values()[0];
    private Module selected;
    private Setting<?> listening;
    private String error;
    private int moduleScroll, settingScroll;

    public DexScreen(class_437 parent) {
        super(class_2561.method_43470("Dex Client"));
        this.parent = parent;
    }

    private int pane() { return field_22789 / 2 + 2; }
    private int fit(int top) { return Math.max(1, (field_22790 - 14 - top) / ROW); }

    @Override
    protected void method_25426() {
        moduleRows.clear();
        settingRows.clear();
        int tab = (field_22789 - 12) / Category.values().length;
        for (int i = 0; i < Category.values().length; i++) {
            Category c = Category.values()[i];
            button(6 + i * tab, 18, tab - 2, c == category ? "[" + c + "]" : c.name(), () -> {
                category = c;
                moduleScroll = 0;
                rebuild();
            });
        }
        List<Module> shown = modules.get().stream().filter(m -> m.category == category).toList();
        moduleScroll = Math.clamp(moduleScroll, 0, Math.max(0, shown.size() - fit(TOP)));
        int y = TOP;
        for (Module m : shown.subList(moduleScroll, Math.min(shown.size(), moduleScroll + fit(TOP)))) {
            moduleRows.put(button(6, y, 100, DexText.trim(m.name, 92), () -> {
                m.toggle();
                changed();
            }), m);
            button(108, y, 14, m == selected ? "<" : ">", () -> {
                select(m == selected ? null : m);
                settingScroll = 0;
                listening = null;
                rebuild();
            });
            y += ROW;
        }
        if (selected == null) return;
        int x = pane(), top = TOP + 30;
        if (selected instanceof WorldMap map) {
            int[][] moves = {{-5, 0}, {5, 0}, {0, -5}, {0, 5}};
            String[] arrows = {"<", ">", "^", "v"};
            for (int i = 0; i < 4; i++) {
                int[] move = moves[i];
                button(x + 96 + i * 22, top, 20, arrows[i], () -> {
                    map.position(map.xPosition() + move[0], map.yPosition() + move[1]);
                    changed();
                });
            }
            top += ROW;
        }
        if (selected instanceof BaseDigger digger) {
            button(x, top, 50, "confirm", () -> {
                digger.confirmBox();
                rebuild();
            });
            button(x + 52, top, 56, "recenter", () -> {
                digger.recenter();
                rebuild();
            });
            button(x + 110, top, 50, digger.threeByThree() ? "3×3" : "normal", () -> {
                digger.toggleToolMode();
                changed();
            });
            top += 3 * ROW;
        }
        List<Setting<?>> settings = selected.settings();
        settingScroll = Math.clamp(settingScroll, 0, Math.max(0, settings.size() - fit(top)));
        y = top;
        int width = field_22789 - x - 102;
        for (Setting<?> s : settings.subList(settingScroll, Math.min(settings.size(), settingScroll + fit(top)))) {
            if (s instanceof KeybindSetting || s instanceof ImportedSetting imported && imported.keybind()) {
                settingRows.put(button(x + 96, y, width, listening == s ? "press a key..." : KeybindSetting.text(Integer.parseInt(String.valueOf(s.get()))), () -> {
                    listening = s;
                    rebuild();
                }), s);
            } else if (s instanceof ImportedSetting imported && !imported.choices().isEmpty()) {
                List<String> choices = imported.choices();
                settingRows.put(button(x + 96, y, width, String.valueOf(s.get()), () -> {
                    s.parse(choices.get((choices.indexOf(String.valueOf(s.get())) + 1) % choices.size()));
                    changed();
                }), s);
            } else {
                class_342 field = method_37063(new class_342(field_22793, x + 96, y, width, 14, class_2561.method_43470(s.name)));
                field.method_1852(String.valueOf(s.get()));
                settingRows.put(field, s);
            }
            y += ROW;
        }
    }

    private class_339 button(int x, int y, int width, String label, Runnable action) {
        return method_37063(new class_4264(x, y, width, 14, class_2561.method_43470(label)) {
            @Override public void method_25306(class_11907 input) { action.run(); }
        });
    }

    /** The base digger shows its box while its pane is open. */
    private void select(Module m) {
        if (selected instanceof BaseDigger digger) digger.endEditing();
        selected = m;
        if (m instanceof BaseDigger digger) digger.beginEditing();
    }

    private void rebuild() { method_25423(field_22787, field_22789, field_22790); }

    private void changed() {
        DexSettings.save(modules.get());
        rebuild();
    }

    private void apply(class_342 field) {
        Setting<?> s = settingRows.get(field);
        try {
            s.parse(field.method_1882());
            error = null;
        } catch (IllegalArgumentException e) {
            error = s.name + ": " + e.getMessage();
            return;
        }
        changed();
    }

    private void bind(int key) {
        try {
            listening.parse(Integer.toString(key));
            error = null;
        } catch (IllegalArgumentException e) {
            error = "keybind: " + e.getMessage();
        }
        listening = null;
        changed();
    }

    @Override
    public boolean method_25404(class_11908 input) {
        int key = input.method_74228();
        if (listening != null) {
            // Escape, Backspace and Delete unbind.
            bind(key == 256 || key == 259 || key == 261 ? -1 : key);
            return true;
        }
        if ((key == 257 || key == 335) && method_25399() instanceof class_342 field && settingRows.containsKey(field)) {
            apply(field);
            return true;
        }
        return super.method_25404(input);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        if (listening != null && click.method_74228() <= 7) {
            bind(1000 + click.method_74228());
            return true;
        }
        return super.method_25402(click, doubled);
    }

    @Override
    public boolean method_25401(double x, double y, double horizontal, double vertical) {
        int step = vertical > 0 ? -1 : vertical < 0 ? 1 : 0;
        if (x < pane()) moduleScroll += step;
        else settingScroll += step;
        rebuild();
        return true;
    }

    @Override
    public boolean method_25400(class_11905 input) { return listening == null && super.method_25400(input); }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101018);
        DexText.draw(context, field_22785.getString(), 6, 6, 0xFFD7A5FF);
        int statusX = 126, statusWidth = pane() - statusX - 6;
        moduleRows.forEach((row, m) -> DexText.draw(context, DexText.trim(m.status(), statusWidth), statusX, row.method_46427() + 3,
                m.enabled() ? 0xFF9CE6A0 : 0xFF9A93AA));
        if (selected != null) {
            int x = pane(), width = field_22789 - x - 6;
            DexText.draw(context, DexText.trim(selected.name + (selected.enabled() ? " (on)" : " (off)"), width), x, TOP, 0xFFF2DBFF);
            DexText.draw(context, DexText.trim(selected.status(), width), x, TOP + 10, 0xFFC5B5DE);
            DexText.draw(context, DexText.trim(selected.description, width), x, TOP + 20, 0xFF9A93AA);
            if (selected instanceof WorldMap map) {
                DexText.draw(context, "position", x, TOP + 33, 0xFFC9A8F5);
                int[] b = map.hudBounds(field_22789, field_22790);
                context.method_25294(b[0], b[1], b[0] + b[2], b[1] + b[3], 0x40D7A5FF);
                DexText.draw(context, "Map " + map.xPosition() + "%, " + map.yPosition() + "%", b[0],
                        Math.min(field_22790 - 24, map.hudBottom(field_22789, field_22790) + 2), 0xFFD7A5FF);
            }
            if (selected instanceof BaseDigger digger) {
                DexText.draw(context, "box " + digger.dimensions(), x, TOP + 49, 0xFFC9A8F5);
                DexText.draw(context, DexText.trim(digger.coordinates(), width), x, TOP + 65, 0xFFD7A5FF);
            }
            settingRows.forEach((row, s) -> DexText.draw(context, DexText.trim(s.name, 92), x, row.method_46427() + 3, 0xFFC9A8F5));
        }
        if (error != null) DexText.draw(context, DexText.trim(error, field_22789 - 12), 6, field_22790 - 12, 0xFFFF6B6B);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        select(null);
        field_22787.method_1507(parent);
    }
}
