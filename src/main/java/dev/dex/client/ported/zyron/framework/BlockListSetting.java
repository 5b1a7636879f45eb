/*
 * Holds an ordered list of class_2248 values parsed from comma-separated ids, limited by an
 * optional predicate set on the builder. parseValue fails on the first bad id: an unknown or
 * disallowed id throws IllegalArgumentException, so no partial list is returned.
 */
package dev.dex.client.ported.zyron.framework;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

@Environment(value=EnvType.CLIENT)
public final class BlockListSetting
extends Setting<List<class_2248>> {
	private final Predicate<class_2248> filter;

	private BlockListSetting(Builder builder) {
		super(builder.name, builder.description, builder.defaultValue, builder.visible, builder.onChanged);
		this.filter = builder.filter;
	}

	@Override
	protected List<class_2248> parseValue(String input) {
		ArrayList<class_2248> selected = new ArrayList<>();

		if (input.isBlank()) {
			return selected;
		}

		// The pattern absorbs spaces around each comma, so 'a , b' splits into 'a' and 'b';
		// repeated ids are kept as repeats.
		for (String blockId : input.split(" *, *")) {
			class_2960 resource = class_2960.method_12829(blockId.trim());

			if (resource == null || !class_7923.field_41175.method_10250(resource)) {
				throw new IllegalArgumentException("Unknown block: " + blockId);
			}

			class_2248 block = class_7923.field_41175.method_63535(resource);

			if (!this.accepts(block)) {
				throw new IllegalArgumentException("Block not allowed: " + blockId);
			}

			selected.add(block);
		}

		return selected;
	}

	public boolean accepts(class_2248 block) {
		// With no filter set on the builder, every block is accepted.
		return this.filter == null || this.filter.test(block);
	}

	@Environment(value=EnvType.CLIENT)
	public static final class Builder
	extends SettingBuilder<Builder, BlockListSetting, List<class_2248>> {
		private Predicate<class_2248> filter;

		public Builder() {
			this.defaultValue = new ArrayList<>();
		}

		public Builder filter(Predicate<class_2248> filter) {
			this.filter = filter;
			return this;
		}

		@Override
		public BlockListSetting build() {
			return new BlockListSetting(this);
		}
	}
}
