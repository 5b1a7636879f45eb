/*
 * Keeps an ordered, duplicate-free list of class_1299 values, limited by an optional predicate set
 * on the builder, with a ';'-joined text form. set is the common gate: it drops nulls, rejected
 * types and repeats before passing the list to Setting.set, and toggle goes through it. parseValue
 * is lenient and skips unknown, rejected or repeated ids instead of throwing. serialize writes
 * sorted id strings that parseValue can read back.
 */
package dev.dex.client.ported.zyron.framework;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1299;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

@Environment(value=EnvType.CLIENT)
public final class EntityListSetting
extends Setting<List<class_1299<?>>> {
	private final Predicate<class_1299<?>> filter;

	private EntityListSetting(Builder builder) {
		super(builder.name, builder.description, builder.defaultValue, builder.visible, builder.onChanged);
		this.filter = builder.filter;
	}

	@Override
	public boolean set(List<class_1299<?>> value) {
		if (value == null) {
			return false;
		}

		ArrayList<class_1299<?>> filtered = new ArrayList<>();

		for (class_1299<?> entityType : value) {
			// Keeps only the first occurrence of each type, so a list [A, B, A] is stored as [A,
			// B].
			if (entityType == null || !this.accepts(entityType) || filtered.contains(entityType)) {
				continue;
			}
			filtered.add(entityType);
		}

		return super.set(filtered);
	}

	@Override
	protected List<class_1299<?>> parseValue(String input) {
		ArrayList<class_1299<?>> parsed = new ArrayList<>();

		if (input == null || input.isBlank()) {
			return parsed;
		}

		for (String rawId : input.split(";")) {
			class_2960 id = class_2960.method_12829(rawId.trim());

			if (id == null || !class_7923.field_41177.method_10250(id)) {
				continue;
			}

			class_1299<?> entityType = class_7923.field_41177.method_63535(id);

			if (!this.accepts(entityType) || parsed.contains(entityType)) {
				continue;
			}

			parsed.add(entityType);
		}

		return parsed;
	}

	public boolean accepts(class_1299<?> entityType) {
		// Null is never accepted, even when no filter is set.
		return entityType != null && (this.filter == null || this.filter.test(entityType));
	}

	public boolean isSelected(class_1299<?> entityType) {
		return this.get().contains(entityType);
	}

	public void toggle(class_1299<?> entityType) {
		// Types that the filter rejects are ignored, so toggle can never add them.
		if (!this.accepts(entityType)) {
			return;
		}

		ArrayList<class_1299<?>> selected = new ArrayList<>(this.get());

		if (selected.contains(entityType)) {
			selected.remove(entityType);
		} else {
			selected.add(entityType);
		}

		this.set(selected);
	}

	public String serialize() {
		// Sorting the id strings makes the output independent of the order in which types were
		// selected.
		return this.get().stream().map(entityType -> class_7923.field_41177.method_10221(entityType).toString()).sorted().collect(Collectors.joining(";"));
	}

	@Environment(value=EnvType.CLIENT)
	public static final class Builder
	extends SettingBuilder<Builder, EntityListSetting, List<class_1299<?>>> {
		private Predicate<class_1299<?>> filter;

		public Builder() {
			this.defaultValue = new ArrayList<>();
		}

		public Builder defaultValue(class_1299<?> ... entityTypes) {
			// Copies the arguments into a fresh ArrayList, so the list can later grow or shrink
			// without touching the caller's array.
			this.defaultValue = new ArrayList<>(Arrays.asList(entityTypes));
			return this;
		}

		public Builder filter(Predicate<class_1299<?>> filter) {
			this.filter = filter;
			return this;
		}

		@Override
		public EntityListSetting build() {
			return new EntityListSetting(this);
		}
	}
}
