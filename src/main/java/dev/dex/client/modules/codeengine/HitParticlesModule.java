package dev.dex.client.modules.codeengine;

import dev.dex.client.module.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.class_1297;
import net.minecraft.class_238;
import net.minecraft.class_243;

/** A burst of small fading cubes from the centre of every entity the player hits. */
public final class HitParticlesModule extends CodeModule {
    public static HitParticlesModule instance;

    private final NumberSetting count = add(new NumberSetting("Count", 8.0, 1.0, 32.0, 1.0));
    private final NumberSetting duration = add(new NumberSetting("DurationTicks", 12.0, 2.0, 40.0, 1.0));
    private final NumberSetting size = add(new NumberSetting("Size", 0.08, 0.02, 0.3, 0.01));
    private final ColorSetting color = add(new ColorSetting("Color", 0xFFFF5555));
    final List<Particle> particles = new ArrayList<>();
    private final Random random = new Random();

    record Particle(class_243 pos, class_243 velocity, int age) {}

    public HitParticlesModule() {
        super("HitParticles", "Shows a burst of particles at every entity you hit.", Category.Render);
        instance = this;
    }

    /** Called after every attack the player makes. */
    public void onAttack(class_1297 target) {
        if (!enabled() || !ready()) return;
        class_243 center = target.method_5829().method_1005();
        for (int i = 0; i < count.getValueInt(); i++) {
            class_243 direction = new class_243(random.nextGaussian(), random.nextGaussian(), random.nextGaussian()).method_1029();
            particles.add(new Particle(center, direction.method_1021(0.15), 0));
        }
    }

    @Override public void reset() { particles.clear(); }

    @Override public void tick() {
        // Each particle flies on, slowing down, until it is DurationTicks old.
        particles.replaceAll(p -> new Particle(p.pos.method_1019(p.velocity), p.velocity.method_1021(0.8), p.age + 1));
        particles.removeIf(p -> p.age >= duration.getValueInt());
    }

    @Override public void worldRender(float delta) {
        double half = size.getValue() / 2;
        for (Particle p : particles) {
            double fade = Math.max(0.0, 1.0 - (p.age + delta) / duration.getValue());
            class_243 at = p.pos.method_1019(p.velocity.method_1021(delta));
            int argb = (int) ((color.getValue() >>> 24) * fade) << 24 | (color.getValue() & 0x00FFFFFF);
            CodeRender.fillBox(new class_238(at.field_1352 - half, at.field_1351 - half, at.field_1350 - half,
                    at.field_1352 + half, at.field_1351 + half, at.field_1350 + half), argb, false);
        }
    }
}
