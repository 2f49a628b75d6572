// Stand-in for Minecraft's BiomeTags (host program, not rebuilt): only the tags this mod names (biomes have no stand-in type).
package net.minecraft;

public class class_6908 {
    public static final class_6862<?> field_37393 = class_6862.method_40092(class_7924.of("worldgen/biome"), class_2960.method_60656("is_overworld"));
}
