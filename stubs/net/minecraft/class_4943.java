// Stand-in for Minecraft's Models (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.Optional;

/** The vanilla model templates the mod uses. */
public class class_4943 {
    public static final class_4942 field_22972 = block("cube_all", "", class_4945.field_23010);
    public static final class_4942 field_22909 = block("slab", "", class_4945.BOTTOM, class_4945.TOP, class_4945.SIDE);
    public static final class_4942 field_22910 = block("slab_top", "_top", class_4945.BOTTOM, class_4945.TOP, class_4945.SIDE);
    public static final class_4942 field_22912 = block("stairs", "", class_4945.BOTTOM, class_4945.TOP, class_4945.SIDE);
    public static final class_4942 field_22913 = block("inner_stairs", "_inner", class_4945.BOTTOM, class_4945.TOP, class_4945.SIDE);
    public static final class_4942 field_22914 = block("outer_stairs", "_outer", class_4945.BOTTOM, class_4945.TOP, class_4945.SIDE);
    public static final class_4942 field_22938 = new class_4942(Optional.of(class_2960.method_60656("item/generated")), Optional.empty(), class_4945.LAYER0);

    private static class_4942 block(String parent, String variant, class_4945... textures) {
        return new class_4942(Optional.of(class_2960.method_60656("block/" + parent)), variant.isEmpty() ? Optional.empty() : Optional.of(variant), textures);
    }
}
