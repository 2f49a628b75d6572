// Stand-in for Fabric API's BiomeSelectionContext (host library, not rebuilt): the biome a selector is asked about.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.class_6862;

public interface BiomeSelectionContext {
    boolean hasTag(class_6862<?> tag);
}
