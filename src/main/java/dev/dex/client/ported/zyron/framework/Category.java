/*
 * Named category with an optional icon; the constructor throws NullPointerException with the
 * message 'name' when name is null, while icon may be null.
 */
package dev.dex.client.ported.zyron.framework;

import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;

@Environment(value=EnvType.CLIENT)
public final class Category {
    public final String name;
    public final class_1799 icon;

    public Category(String name, class_1799 icon) {
        this.name = Objects.requireNonNull(name, "name");
        this.icon = icon;
    }
}
