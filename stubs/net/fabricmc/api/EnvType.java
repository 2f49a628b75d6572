// Stand-in for Fabric Loader's EnvType (host program, not rebuilt): the two sides a game runs as.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
