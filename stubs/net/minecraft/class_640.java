// Stand-in for Minecraft's PlayerListEntry (see README: stubs/): a player in the server's list.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_640 {
    private final GameProfile profile;

    public class_640(GameProfile profile) { this.profile = profile; }

    public GameProfile method_2966() { return profile; }  // getProfile
}
