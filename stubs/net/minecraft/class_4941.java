// Stand-in for Minecraft's ModelIds (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_4941 {
    /** NS:item/PATH followed by the suffix. */
    public static class_2960 method_25841(class_1792 item, String suffix) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        return class_2960.method_60655(id.method_12836(), "item/" + id.method_12832() + suffix);
    }

    /** NS:block/PATH followed by the suffix. */
    public static class_2960 method_25843(class_2248 block, String suffix) {
        class_2960 id = class_7923.field_41175.method_10221(block);
        return class_2960.method_60655(id.method_12836(), "block/" + id.method_12832() + suffix);
    }
}
