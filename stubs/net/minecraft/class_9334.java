// Stand-in for Minecraft's DataComponentTypes (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.mojang.serialization.Codec;

/**
 * Registers only these three component types, unlike Minecraft, whose class registers many more.
 */
public class class_9334 {
    public static final class_9331<class_2561> field_49631 = register("custom_name", class_8824.field_46597);
    public static final class_9331<class_10192> field_54196 = register("equippable", class_10192.CODEC);
    public static final class_9331<class_2960> field_54199 = register("item_model", Codec.STRING.xmap(class_9334::parseId, class_2960::toString));

    private static <T> class_9331<T> register(String name, Codec<T> codec) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60656(name), class_9331.<T>method_57873().method_57881(codec).method_57880());
    }

    private static class_2960 parseId(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? class_2960.method_60656(id) : class_2960.method_60655(id.substring(0, colon), id.substring(colon + 1));
    }
}
