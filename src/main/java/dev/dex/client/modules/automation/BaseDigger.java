package dev.dex.client.modules.automation;

import dev.dex.client.module.Category;
import dev.dex.client.network.ClientActions;
import dev.dex.client.render.WorldOverlay;
import dev.dex.client.setting.Setting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_3489;

/** Previews an exact centered box, confirms it, then executes layered Baritone breaks. */
public final class BaseDigger extends dev.dex.client.module.Module {
	/**
	 * Box extent along X; each size counts blocks and includes the center block.
	 */
	private final Setting<Integer> sizeX = setting(new Setting<>("size-x", 16, 1, 128));
	private final Setting<Integer> sizeY = setting(new Setting<>("size-y", 12, 1, 64));
	private final Setting<Integer> sizeZ = setting(new Setting<>("size-z", 16, 1, 128));
	private final Setting<Boolean> threeByThree = setting(new Setting<>("pickaxe-3x3", false));
	private final Setting<Integer> durabilityReserve = setting(new Setting<>("durability-reserve", 80, 5, 1000));
	private final Setting<Integer> repairTarget = setting(new Setting<>("repair-target-percent", 85, 20, 100));
	private final Setting<Integer> xpDelay = setting(new Setting<>("xp-delay-ticks", 4, 2, 20));

	private enum Phase { IDLE, START_LAYER, WAIT_LAYER, REPAIRING, COMPLETE, ERROR }
	private record Layer(class_2338 min, class_2338 max) {}

	private final BaritoneBridge baritone = new BaritoneBridge();
	private class_2338 center;
	private Object confirmedWorld;
	private boolean confirmed;
	private boolean editing;
	private Phase phase = Phase.IDLE;
	private Phase phaseBeforeRepair = Phase.IDLE;
	private int layer;
	private int retries;
	private int ticks;
	private int repairSlot = -1;
	private int previousSlot = -1;
	private int bottlesThrown;
	private float previousPitch;
	private boolean repairSwapped;

	public BaseDigger() {
		super("BaseDigger", Category.Automation, "Preview and confirm an exact centered box, then excavate verified layers through an installed Baritone. Repairs a low Mending pickaxe with XP.");
		WorldOverlay.source(() -> {
			class_238 box = previewBox();
			// The outline shows only while editing, after confirmation or while running, so the
			// preview never draws otherwise.
			if (box == null || (!editing && !confirmed && !enabled())) return List.of();
			int color = enabled() ? 0xFFFFB45C : confirmed ? 0xFF65E3A1 : 0xFFC08AFF;
			return List.of(new WorldOverlay.Outline(box, color, true));
		});
	}

	/** Shows the preview while the box is being edited. */
	public void beginEditing() {
		editing = true;
	}

	public void endEditing() {
		editing = false;
	}

	/** Confirmation is valid only for the exact world in which it was made. */
	public boolean confirmed() {
		// Reference comparison: once the client holds a different world object, the old
		// confirmation no longer counts and the frozen center is ignored.
		return confirmed && confirmedWorld == mc.field_1687;
	}

	/** Whether the pickaxe is intended to excavate the full three-layer tool span. */
	public boolean threeByThree() {
		return threeByThree.get();
	}

	/** Switches between normal and 3×3 excavation. */
	public void toggleToolMode() {
		threeByThree.parse(Boolean.toString(!threeByThree.get()));
	}

	public String dimensions() {
		return sizeX.get() + " × " + sizeY.get() + " × " + sizeZ.get();
	}

	/** Exact preview around the current player when not frozen by confirmation. */
	public class_238 previewBox() {
		if (mc.field_1724 == null || mc.field_1687 == null) return null;
		class_2338 c = confirmed() ? center : mc.field_1724.method_24515();
		class_2338 min = minimum(c), max = maximum(c);
		// Block coordinates are inclusive but the box's upper corner is exclusive, so one is added
		// to reach the far faces of the max blocks.
		return new class_238(min.method_10263(), min.method_10264(), min.method_10260(), max.method_10263() + 1, max.method_10264() + 1, max.method_10260() + 1);
	}

	/** Coordinates that will be excavated. */
	public String coordinates() {
		if (mc.field_1724 == null) return "Join a world to preview the box";
		class_2338 c = confirmed() ? center : mc.field_1724.method_24515();
		class_2338 min = minimum(c), max = maximum(c);
		return "From " + shortPos(min) + " to " + shortPos(max);
	}

	/** Freezes the box center at the current player position. */
	public boolean confirmBox() {
		if (!ready()) {
			activity = "Join a world before confirming";
			return false;
		}
		center = mc.field_1724.method_24515();
		confirmedWorld = mc.field_1687;
		confirmed = true;
		phase = Phase.IDLE;
		activity = "Box confirmed: " + dimensions();
		return true;
	}

	public void recenter() {
		confirmed = false;
		center = null;
		confirmedWorld = null;
		phase = Phase.IDLE;
		activity = "Preview follows your current position";
	}

	private class_2338 minimum(class_2338 c) {
		// Offset is (size - 1) / 2, so an even size puts its extra block on the positive side:
		// size-x 16 at x = 0 gives -7 to 8.
		return new class_2338(c.method_10263() - (sizeX.get() - 1) / 2, c.method_10264() - (sizeY.get() - 1) / 2, c.method_10260() - (sizeZ.get() - 1) / 2);
	}

	private class_2338 maximum(class_2338 c) {
		class_2338 min = minimum(c);
		return min.method_10069(sizeX.get() - 1, sizeY.get() - 1, sizeZ.get() - 1);
	}

	private static String shortPos(class_2338 p) {
		return p.method_10263() + ", " + p.method_10264() + ", " + p.method_10260();
	}

	@Override
	public void setEnabled(boolean value) {
		// Only enabling needs a valid confirmation; disabling always goes through.
		if (value && !confirmed()) {
			activity = "Confirm the box before starting";
			notify("BaseDigger: confirm the box in settings first.");
			return;
		}
		super.setEnabled(value);
	}

	@Override
	public void reset() {
		// Put the pickaxe back first, since the state cleared below would otherwise leave it in
		// the offhand.
		if (phase == Phase.REPAIRING) restorePickaxe();
		if (baritone.active()) baritone.cancel();
		phase = enabled() ? Phase.START_LAYER : Phase.IDLE;
		layer = 0;
		retries = 0;
		ticks = 0;
		bottlesThrown = 0;
	}

	@Override
	public void tick() {
		if (!ready()) return;
		if (!confirmed()) {
			activity = "Box confirmation expired";
			// Leaving or changing the confirmed world stops the run instead of digging around the
			// new position.
			setEnabled(false);
			return;
		}
		if (mc.field_1755 != null) {
			activity = "Paused while a menu is open";
			return;
		}
		// COMPLETE and ERROR stay put until reset sets a new phase.
		if (phase == Phase.COMPLETE || phase == Phase.ERROR) return;
		// Repair is checked before the layer step, so it can interrupt either START_LAYER or
		// WAIT_LAYER and later resume that phase.
		if (phase != Phase.REPAIRING && needsRepair()) startRepair();
		if (phase == Phase.REPAIRING) {
			repairTick();
		} else if (phase == Phase.START_LAYER) {
			startLayer();
		} else if (phase == Phase.WAIT_LAYER) {
			waitLayer();
		}
	}

	private void startLayer() {
		List<Layer> plan = layers();
		// All layers are done; the whole box is checked before reporting completion.
		if (layer >= plan.size()) {
			finishIfEmpty();
			return;
		}
		Layer current = plan.get(layer);
		// Unloaded chunks only delay the layer, they never fail it.
		if (!allLoaded(current)) {
			activity = "Move closer: layer " + (layer + 1) + " chunks are not loaded";
			return;
		}
		class_2338 unbreakable = findUnbreakable(current);
		if (unbreakable != null) {
			fail("Unbreakable block at " + shortPos(unbreakable));
			return;
		}
		if (!hasPickaxe()) {
			activity = "Hold a pickaxe in your main hand";
			return;
		}
		if (!baritone.connect()) {
			fail(baritone.error());
			return;
		}
		if (baritone.clearArea(current.min, current.max)) {
			phase = Phase.WAIT_LAYER;
			ticks = 0;
			activity = "Digging layer " + (layer + 1) + " / " + plan.size() + " (" + (threeByThree.get() ? "3×3" : "normal") + ")";
		} else fail(baritone.error());
	}

	/**
	 * Verification waits until Baritone is idle and at least 20 ticks have passed since the layer
	 * started.
	 */
	private void waitLayer() {
		ticks++;
		if (baritone.active()) {
			activity = "Digging layer " + (layer + 1) + " / " + layers().size();
			return;
		}
		if (ticks < 20) return;
		Layer current = layers().get(layer);
		int remaining = countRemaining(current);
		if (remaining == 0) {
			layer++;
			retries = 0;
			phase = Phase.START_LAYER;
			activity = "Layer complete; moving down " + (threeByThree.get() ? 3 : 1) + " block(s)";
		} else if (++retries <= 3) {
			phase = Phase.START_LAYER;
			activity = "Retrying " + remaining + " blocks left in this layer";
		} else fail("Baritone stopped with " + remaining + " blocks left in layer " + (layer + 1));
	}

	/**
	 * The plan is rebuilt from the current settings on every call, so changing the size or mode
	 * mid-run shifts what the layer index points at.
	 */
	private List<Layer> layers() {
		class_2338 min = minimum(center), max = maximum(center);
		int step = threeByThree.get() ? 3 : 1;
		ArrayList<Layer> result = new ArrayList<>();
		// Layers run top-down, each step blocks high, and the last one is clipped to the box
		// floor: with 3x3 a height of 4 gives one 3-high layer, then one 1-high layer.
		for (int top = max.method_10264(); top >= min.method_10264(); top -= step) {
			int bottom = Math.max(min.method_10264(), top - step + 1);
			result.add(new Layer(new class_2338(min.method_10263(), bottom, min.method_10260()), new class_2338(max.method_10263(), top, max.method_10260())));
		}
		return result;
	}

	private boolean allLoaded(Layer area) {
		// Shifting by 4 turns block coordinates into chunk coordinates, flooring negative values
		// too.
		for (int x = area.min.method_10263() >> 4; x <= area.max.method_10263() >> 4; x++)
			for (int z = area.min.method_10260() >> 4; z <= area.max.method_10260() >> 4; z++)
				if (!mc.field_1687.method_8393(x, z)) return false;
		return true;
	}

	private class_2338 findUnbreakable(Layer area) {
		for (class_2338 p : class_2338.method_10097(area.min, area.max)) {
			if (!mc.field_1687.method_8320(p).method_26215() && mc.field_1687.method_8320(p).method_26214(mc.field_1687, p) < 0) {
				return p.method_10062();
			}
		}
		return null;
	}

	private int countRemaining(Layer area) {
		int count = 0;
		for (class_2338 p : class_2338.method_10097(area.min, area.max)) {
			class_2680 state = mc.field_1687.method_8320(p);
			// Air and states failing the method_26227 check are not counted, so they never block a
			// layer or the final check.
			if (!state.method_26215() && state.method_26227().method_15769()) count++;
		}
		return count;
	}

	private void finishIfEmpty() {
		Layer whole = new Layer(minimum(center), maximum(center));
		int remaining = countRemaining(whole);
		if (remaining > 0) {
			fail("Verification found " + remaining + " blocks still inside the box");
			return;
		}
		phase = Phase.COMPLETE;
		activity = "Complete: " + dimensions();
		notify("BaseDigger finished the " + dimensions() + " base.");
		setEnabled(false);
	}

	private boolean hasPickaxe() {
		return mc.field_1724.method_6047().method_31573(class_3489.field_42614);
	}

	private boolean needsRepair() {
		class_1799 pick = mc.field_1724.method_6047();
		// Remaining uses are max minus damage: a 1561-use pickaxe with 1481 damage has 80 left and
		// meets the default reserve.
		return pick.method_31573(class_3489.field_42614) && pick.method_7963()
				&& pick.method_7936() - pick.method_7919() <= durabilityReserve.get();
	}

	private void startRepair() {
		int xp = findXpHotbar();
		// With no bottles the phase stays unchanged, so the check runs again every tick while
		// Baritone stays paused.
		if (xp < 0) {
			baritone.pause();
			activity = "Paused: put XP bottles in the hotbar";
			return;
		}
		phaseBeforeRepair = phase;
		previousSlot = mc.field_1724.method_31548().method_67532();
		repairSlot = previousSlot;
		previousPitch = mc.field_1724.method_36455();
		// Hotbar slot i is screen slot 36 + i; a swap with button 40 moves the held pickaxe into
		// the offhand, where repairTick reads it.
		mc.field_1761.method_2906(mc.field_1724.field_7498.field_7763, 36 + repairSlot, 40, class_1713.field_7791, mc.field_1724);
		repairSwapped = true;
		ClientActions.select(xp);
		// Look straight down so the thrown bottles land at the player.
		mc.field_1724.method_36457(90f);
		baritone.pause();
		phase = Phase.REPAIRING;
		ticks = 0;
		bottlesThrown = 0;
		activity = "Repairing pickaxe with XP";
	}

	private void repairTick() {
		ticks++;
		class_1799 pick = mc.field_1724.method_6079();
		if (!pick.method_31573(class_3489.field_42614)) {
			fail("Pickaxe could not be moved to the offhand");
			return;
		}
		// Integer percent of uses left, e.g. 1400 of 1561 gives 89; the max guard avoids dividing
		// by zero.
		int percent = (pick.method_7936() - pick.method_7919()) * 100 / Math.max(1, pick.method_7936());
		if (percent >= repairTarget.get()) {
			restorePickaxe();
			baritone.resume();
			phase = phaseBeforeRepair;
			activity = "Pickaxe repaired to " + percent + "%";
			return;
		}
		int xp = findXpHotbar();
		if (xp < 0) {
			activity = "Paused: out of XP bottles (pickaxe " + percent + "%)";
			return;
		}
		// ticks is incremented first, so the first bottle is thrown after xpDelay ticks.
		if (ticks % xpDelay.get() == 0) {
			ClientActions.select(xp);
			mc.field_1761.method_2919(mc.field_1724, class_1268.field_5808);
			mc.field_1724.method_6104(class_1268.field_5808);
			bottlesThrown++;
		}
		if (bottlesThrown >= 256) fail("Repair made no safe progress after 256 XP bottles");
	}

	private int findXpHotbar() {
		for (int i = 0; i < 9; i++) {
			if (mc.field_1724.method_31548().method_5438(i).method_31574(class_1802.field_8287)) return i;
		}
		return -1;
	}

	private void restorePickaxe() {
		// Safe to call more than once; only an active swap is undone.
		if (!repairSwapped || mc.field_1724 == null || mc.field_1761 == null) return;
		// Repeating the same swap returns the pickaxe to its original hotbar slot.
		mc.field_1761.method_2906(mc.field_1724.field_7498.field_7763, 36 + repairSlot, 40, class_1713.field_7791, mc.field_1724);
		ClientActions.select(previousSlot);
		mc.field_1724.method_36457(previousPitch);
		repairSwapped = false;
		repairSlot = -1;
	}

	private void fail(String message) {
		// Baritone is stopped and the pickaxe restored before the module turns itself off.
		baritone.cancel();
		restorePickaxe();
		phase = Phase.ERROR;
		activity = "Stopped: " + message;
		notify("BaseDigger stopped: " + message);
		setEnabled(false);
	}
}
