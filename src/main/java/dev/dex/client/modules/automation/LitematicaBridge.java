package dev.dex.client.modules.automation;

import java.lang.reflect.Method;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/** Optional reflective read-only access to Litematica's current schematic world. */
final class LitematicaBridge {
	private static Method getWorld;
	private static Method getBlockState;
	private static boolean initialized;

	static boolean available() {
		initialize();
		return getWorld != null && getBlockState != null;
	}

	/** Returns the schematic block state, or null when no schematic world is available. */
	static class_2680 stateAt(class_2338 pos) {
		initialize();
		if (getWorld == null || getBlockState == null) return null;
		try {
			Object world = getWorld.invoke(null);
			return world == null ? null : (class_2680) getBlockState.invoke(world, pos);
		} catch (ReflectiveOperationException | ClassCastException ignored) {
			return null;
		}
	}

	private static void initialize() {
		// The lookup runs until a schematic world exists; until then getBlockState stays null and
		// available() false.
		if (initialized) return;
		initialized = true;
		if (!FabricLoader.getInstance().isModLoaded("litematica")) return;
		try {
			Class<?> handler = Class.forName("fi.dy.masa.litematica.world.SchematicWorldHandler");
			getWorld = handler.getMethod("getSchematicWorld");
			Object world = getWorld.invoke(null);
			if (world == null) {
				initialized = false;
				return;
			}
			for (Method method : world.getClass().getMethods()) {
				// Takes a one-position method returning a block state, preferring one named
				// getBlockState over any earlier match.
				if (method.getParameterCount() == 1 && method.getParameterTypes()[0].isAssignableFrom(class_2338.class)
						&& class_2680.class.isAssignableFrom(method.getReturnType()) && (method.getName().equals("getBlockState") || getBlockState == null)) {
					getBlockState = method;
				}
			}
		} catch (ReflectiveOperationException | LinkageError ignored) {
			getWorld = null;
			getBlockState = null;
		}
	}

	private LitematicaBridge() {
	}
}
