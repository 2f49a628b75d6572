// Stand-in for Fabric Loader's FabricLoader (host program, not rebuilt): only the members this mod calls.
package net.fabricmc.loader.api;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    // Like the loader, a development environment is one started with -Dfabric.development=true; a plain run is not.
    public boolean isDevelopmentEnvironment() {
        return Boolean.getBoolean("fabric.development");
    }
}
