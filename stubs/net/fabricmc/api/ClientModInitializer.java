// Stand-in for Fabric Loader's client entrypoint interface (host program, not rebuilt).
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
