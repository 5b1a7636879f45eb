/*
 * Single shared instance holding a concurrent set of names. isFriend lowercases the player's name
 * string from method_5477 before looking it up, and returns false for a null player.
 */
package dev.dex.client.ported.zyron.framework;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;

@Environment(value=EnvType.CLIENT)
public final class FriendManager {
	private static final FriendManager instance = new FriendManager();

	private final Set<String> friends = ConcurrentHashMap.newKeySet();

	private FriendManager() {
	}

	public static FriendManager get() {
		return instance;
	}

	public boolean isFriend(class_1657 player) {
		return player != null && this.friends.contains(player.method_5477().getString().toLowerCase());
	}
}
