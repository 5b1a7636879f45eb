/*
 * Setting over any enum type, which it learns from its current value; for that reason the builder
 * refuses to build without a default.
 */
package dev.dex.client.ported.zyron.framework;

import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(value=EnvType.CLIENT)
public final class EnumSetting<T extends Enum<T>>
extends Setting<T> {
	private EnumSetting(Builder<T> builder) {
		super(builder.name, builder.description, builder.defaultValue, builder.visible, builder.onChanged);
	}

	@Override
	protected T parseValue(String input) {
		// Uses getDeclaringClass so constants with their own bodies still resolve to the enum's
		// full list of constants; matching ignores case, and when nothing matches it throws with
		// the input as the message.
		for (T constant : this.get().getDeclaringClass().getEnumConstants()) {
			if (!constant.name().equalsIgnoreCase(input)) {
				continue;
			}
			return constant;
		}
		throw new IllegalArgumentException(input);
	}

	@Override
	public List<String> getSuggestions() {
		// Returns the constant names in declaration order.
		return Arrays.stream(this.get().getDeclaringClass().getEnumConstants()).map(Enum::name).toList();
	}

	@Environment(value=EnvType.CLIENT)
	public static final class Builder<T extends Enum<T>>
	extends SettingBuilder<Builder<T>, EnumSetting<T>, T> {
		@Override
		public EnumSetting<T> build() {
			if (this.defaultValue == null) {
				throw new IllegalStateException("Enum setting requires a default value");
			}
			return new EnumSetting<>(this);
		}
	}
}
