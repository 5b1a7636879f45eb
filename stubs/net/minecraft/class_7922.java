// Stand-in for Minecraft's DefaultedRegistry (see README: stubs/): answers a default value for unknown ids.
package net.minecraft;

/**
 * This adds nothing to class_2378 here. Minecraft's interface declares the default id.
 */
public interface class_7922<T> extends class_2378<T> {
}
