package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.framework.BooleanSetting;
import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.DoubleSetting;
import dev.dex.client.ported.zyron.framework.Setting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_811;

/**
 * Resizes the item in your own first-person hand and can replace its swing (HeldItemRendererMixin
 * calls in from the held-item renderer).
 */
@Environment(EnvType.CLIENT)
public final class ModuleToolSize extends dev.dex.client.ported.zyron.framework.Module {
    /**
     * The copy the mixin reads: set when constructed and again when activated.
     */
    private static ModuleToolSize instance;

    private final Setting<Double> size = this.settings.getDefaultGroup().add(new DoubleSetting.Builder()
            .name("size")
            .description("Size of the item in your hand: 1 is the normal size.")
            .defaultValue(0.7)
            .range(0.1, 2.0)
            .sliderRange(0.1, 2.0)
            .build());

    private final Setting<Boolean> customSwing = this.settings.getDefaultGroup().add(new BooleanSetting.Builder()
            .name("custom-swing")
            .description("The item slides when you swing instead of the normal chopping swing.")
            .defaultValue(true)
            .build());

    private final Setting<Double> swingAmount = this.settings.getDefaultGroup().add(new DoubleSetting.Builder()
            .name("swing-amount")
            .description("How far the item slides when you swing: 0 holds it still, 1 as far as the normal swing.")
            .defaultValue(1.0)
            .range(0.0, 2.0)
            .sliderRange(0.0, 2.0)
            .build());

    public ModuleToolSize(Category category) {
        super(category, "tool-size", "Changes the size of the item in your hand and how it swings, on your screen only.");
        instance = this;
    }

    public static ModuleToolSize getInstance() {
        return instance;
    }

    @Override
    public void onActivate() {
        instance = this;
    }

    public boolean shouldAnimate(class_1306 arm) {
        return this.isActive() && this.customSwing.get();
    }

    /**
     * Stands in for the game's swing of either arm: the item follows the swing's slide (the same
     * curves the game moves it along, times swing-amount) without turning. handId is 1 for the
     * right arm and -1 for the left; progress runs from 0 at rest to 1.
     */
    public void applySwingTransform(class_4587 matrices, class_1306 arm, int handId, float progress) {
        double amount = this.swingAmount.get();
        double root = Math.sqrt(progress) * Math.PI;
        matrices.method_22904(handId * -0.4 * Math.sin(root) * amount, 0.2 * Math.sin(root * 2.0) * amount, -0.2 * Math.sin(progress * Math.PI) * amount);
    }

    /**
     * Only a real item held by your own player is resized.
     */
    public boolean shouldScale(class_1309 entity, class_1799 stack, class_811 mode) {
        return this.isActive() && entity != null && entity == this.mc.field_1724 && stack != null && !stack.method_7960();
    }

    public void applyToolScale(class_4587 matrices) {
        float size = this.size.get().floatValue();
        matrices.method_22905(size, size, size);
    }
}
