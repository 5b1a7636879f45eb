// Stand-in for Fabric Loader's ClientModInitializer (see README: stubs/).
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
