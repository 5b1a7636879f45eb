/*
 * Stores a map from class_2248 keys to colours as a setting, together with a text form for saving
 * it. Maps entering the setting pass through copyMap, which rebuilds them as a LinkedHashMap,
 * drops null keys or colours and clones each colour, so the stored map shares no colour objects
 * with the map passed in. toggle and setColor each build a modified copy and send it through set,
 * which bumps a revision counter only when the set of keys changes. serialize writes 'id=rrggbbaa'
 * entries joined by ';', which is the form parseValue reads back.
 */
package dev.dex.client.ported.zyron.framework;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

@Environment(value=EnvType.CLIENT)
public final class BlockColorSetting
extends Setting<Map<class_2248, BlockColor>> {
	/**
	 * Counts only changes to which keys are present, so comparing two readings of revision() shows
	 * whether the key set changed between them.
	 */
	private int revision;

	private BlockColorSetting(Builder builder) {
		super(builder.name, builder.description, BlockColorSetting.copyMap(builder.defaultValue), builder.visible, builder.onChanged);
	}

	@Override
	public boolean set(Map<class_2248, BlockColor> value) {
		if (value == null) {
			return false;
		}

		// Computed before super.set replaces the value, because afterwards get() would already
		// return the new map and the comparison would always find the key sets equal.
		boolean keySetChanged = !this.get().keySet().equals(value.keySet());
		boolean changed = super.set(BlockColorSetting.copyMap(value));

		// Example: adding one block changes both the keys and the value, so revision goes from 3
		// to 4; recolouring a block that is already selected leaves revision at 3.
		if (changed && keySetChanged) {
			this.revision++;
		}

		return changed;
	}

	@Override
	protected Map<class_2248, BlockColor> parseValue(String input) {
		LinkedHashMap<class_2248, BlockColor> parsed = new LinkedHashMap<>();

		if (input == null || input.isBlank()) {
			return parsed;
		}

		for (String entry : input.split(";")) {
			int separator = entry.lastIndexOf('=');

			// Skips entries with no '=' (index -1), an empty id ('=ff0000' gives index 0) or
			// nothing after the '=' ('abc=' puts it at the last index); lastIndexOf picks the
			// final '=', so the colour part never contains one.
			if (separator <= 0 || separator >= entry.length() - 1) {
				continue;
			}

			class_2960 id = class_2960.method_12829(entry.substring(0, separator).trim());

			if (id == null || !class_7923.field_41175.method_10250(id)) {
				continue;
			}

			BlockColor color = BlockColorSetting.parseHexColor(entry.substring(separator + 1).trim());

			if (color != null) {
				// A later entry with the same key overwrites the earlier colour but keeps the
				// key's first position in the LinkedHashMap.
				parsed.put(class_7923.field_41175.method_63535(id), color);
			}
		}

		return parsed;
	}

	public boolean isSelected(class_2248 block) {
		return this.get().containsKey(block);
	}

	public Set<class_2248> selectedBlocks() {
		return Set.copyOf(this.get().keySet());
	}

	public BlockColor colorFor(class_2248 block) {
		return this.get().get(block);
	}

	/**
	 * Removes the block if it is present, otherwise adds it with a clone of fallbackColor, which
	 * must then be non-null because copyColor reads its channels.
	 */
	public void toggle(class_2248 block, BlockColor fallbackColor) {
		Map<class_2248, BlockColor> current = BlockColorSetting.copyMap(this.get());

		if (current.containsKey(block)) {
			current.remove(block);
		} else {
			current.put(block, BlockColorSetting.copyColor(fallbackColor));
		}

		this.set(current);
	}

	public void setColor(class_2248 block, BlockColor color) {
		if (!this.isSelected(block)) {
			return;
		}

		Map<class_2248, BlockColor> current = BlockColorSetting.copyMap(this.get());
		current.put(block, BlockColorSetting.copyColor(color));
		this.set(current);
	}

	public int revision() {
		return this.revision;
	}

	public String serialize() {
		// Sorts by the string form of each key's id so the output does not depend on insertion
		// order.
		return this.get().entrySet().stream().sorted(Map.Entry.comparingByKey((a, b) -> class_7923.field_41175.method_10221(a).toString().compareTo(class_7923.field_41175.method_10221(b).toString()))).map(entry -> class_7923.field_41175.method_10221(entry.getKey()) + "=" + BlockColorSetting.toHexString(entry.getValue())).collect(Collectors.joining(";"));
	}

	private static Map<class_2248, BlockColor> copyMap(Map<class_2248, BlockColor> source) {
		LinkedHashMap<class_2248, BlockColor> copy = new LinkedHashMap<>();

		if (source == null) {
			return copy;
		}

		source.forEach((block, color) -> {
			if (block != null && color != null) {
				copy.put(block, BlockColorSetting.copyColor(color));
			}
		});
		return copy;
	}

	private static BlockColor copyColor(BlockColor color) {
		return new BlockColor(color.r, color.g, color.b, color.a);
	}

	private static BlockColor parseHexColor(String value) {
		try {
			String rawValue = value.replace("#", "");
			long color = Long.parseLong(rawValue, 16);
			// Up to six hex digits are read as rrggbb with alpha 255, and longer text as rrggbbaa:
			// '#ff8000' gives 255,128,0,255 and 'ff800080' gives 255,128,0,128.
			return rawValue.length() <= 6 ? new BlockColor((int)(color >> 16) & 0xFF, (int)(color >> 8) & 0xFF, (int)color & 0xFF) : new BlockColor((int)(color >> 24) & 0xFF, (int)(color >> 16) & 0xFF, (int)(color >> 8) & 0xFF, (int)color & 0xFF);
		} catch (RuntimeException exception) {
			return null;
		}
	}

	private static String toHexString(BlockColor color) {
		// Channels are already clamped to 0-255, so each field is exactly two digits, and the
		// eight-digit result takes the rrggbbaa branch when read back.
		return String.format("%02x%02x%02x%02x", color.r, color.g, color.b, color.a);
	}

	@Environment(value=EnvType.CLIENT)
	public static final class Builder
	extends SettingBuilder<Builder, BlockColorSetting, Map<class_2248, BlockColor>> {
		public Builder() {
			this.defaultValue = new LinkedHashMap<>();
		}

		@Override
		public BlockColorSetting build() {
			return new BlockColorSetting(this);
		}
	}
}
