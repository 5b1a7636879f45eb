// Stand-in for Mojang authlib's GameProfile (see README: stubs/).
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id, String name) {}
