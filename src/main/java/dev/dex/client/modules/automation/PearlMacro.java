package dev.dex.client.modules.automation;

import dev.dex.client.event.DexEvents;
import dev.dex.client.module.Category;
import dev.dex.client.network.ClientActions;
import dev.dex.client.setting.Setting;

import net.minecraft.class_1802;
import net.minecraft.class_2886;

/** Runs a configured command after an ender pearl is used below a set height. */
public final class PearlMacro extends dev.dex.client.module.Module {
	private final Setting<String> command = setting(new Setting<>("command", ""));
	private final Setting<Integer> maxY = setting(new Setting<>("max-y", -5, -64, 320));
	private final Setting<Integer> cooldown = setting(new Setting<>("cooldown-ticks", 100, 60, 1200));
	private int ticks;
	private boolean pending;

	public PearlMacro() {
		super("Pearl Macro", Category.Automation, "Run your configured command once after a pearl use below max Y. Empty command disables sending.");
	}

	@Override
	public void reset() {
		ticks = 0;
		pending = false;
	}

	@Override
	public void packet(DexEvents.PacketEvent e) {
		// Only outgoing packets count, and only with no cooldown or pending command, at or below
		// max-y.
		if (!ready() || e.incoming() || ticks > 0 || pending || mc.field_1724.method_23318() > maxY.get()) return;
		// The item is read from the hand named in the packet, not always the main hand.
		if (e.packet() instanceof class_2886 p && mc.field_1724.method_5998(p.method_12551()).method_31574(class_1802.field_8634)) {
			pending = true;
			// Cooldown starts at detection, so a blank command still blocks further triggers for
			// that time.
			ticks = cooldown.get();
		}
	}

	@Override
	public void tick() {
		if (ticks > 0) ticks--;
		// The command goes out on the next tick rather than inside the packet handler.
		if (pending) {
			pending = false;
			if (!command.get().isBlank()) ClientActions.command(command.get());
		}
		activity = command.get().isBlank() ? "Set a command first" : "Waiting for a pearl use";
	}
}
