// Stand-in for Minecraft's FluidTags (host program, not rebuilt): only the tags this mod names.
package net.minecraft;

public class class_3486 {
    public static final class_6862<class_3611> field_15517 = class_6862.method_40092(class_7924.of("fluid"), class_2960.method_60656("water"));
}
