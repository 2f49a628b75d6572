// Stand-in for Fabric Loader's main entrypoint interface (host program, not rebuilt).
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
