// Stand-in for Fabric Loader's EnvType (see README: stubs/).
package net.fabricmc.api;

public enum EnvType { CLIENT, SERVER }
