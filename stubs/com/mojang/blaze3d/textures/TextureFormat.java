// Stand-in for Mojang's blaze3d TextureFormat (host program, not rebuilt): only the members this mod calls.
package com.mojang.blaze3d.textures;

public enum TextureFormat {
    RGBA8,
    DEPTH32
}
