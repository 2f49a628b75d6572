// Stand-in for Minecraft's Registries (host program, not rebuilt): working registries, held by one root registry.
package net.minecraft;

public class class_7923 {
    public static final class_2370<class_2378<?>> ROOT = new class_2370<>(class_7924.of("root"));

    public static final class_2378<class_2248> field_41175 = create(class_7924.field_41254);
    public static final class_2378<class_1792> field_41178 = create(class_7924.field_41197);
    public static final class_2378<class_1299<?>> field_41177 = create(class_7924.field_41266);
    public static final class_2378<class_3611> field_41173 = create(class_7924.of("fluid"));
    public static final class_2378<class_2591<?>> field_41181 = create(class_7924.of("block_entity_type"));
    public static final class_2378<class_3414> field_41172 = create(class_7924.of("sound_event"));
    public static final class_2378<class_3031<?>> field_41144 = create(class_7924.of("worldgen/feature"));
    public static final class_2378<class_3956<?>> field_41188 = create(class_7924.of("recipe_type"));
    public static final class_2378<class_1865<?>> field_41189 = create(class_7924.of("recipe_serializer"));
    public static final class_2378<class_1761> field_44687 = create(class_7924.of("item_group"));
    public static final class_2378<class_9331<?>> field_49658 = create(class_7924.of("data_component_type"));
    public static final class_2378<class_10355> field_54927 = create(class_7924.of("recipe_book_category"));

    /** Creates a registry under the given key and adds it to the root registry. */
    public static <T> class_2370<T> create(class_5321<? extends class_2378<T>> key) {
        class_2370<T> registry = new class_2370<>(key);
        ROOT.add(class_5321.method_29179(ROOT.key, key.value), registry);
        return registry;
    }

    /** The registry kept under the given key in the root registry, or null. */
    @SuppressWarnings("unchecked")
    public static <T> class_2370<T> get(class_5321<? extends class_2378<? extends T>> key) {
        return (class_2370<T>) ROOT.get(key.value).orElse(null);
    }

    /** A registry lookup over the root registry, as the host hands to recipes and data providers. */
    public static class_7225.class_7874 lookup() {
        return new class_7225.class_7874() {
            @Override
            public <T> class_7225<T> method_46762(class_5321<? extends class_2378<? extends T>> key) {
                return class_7923.<T>get(key);
            }
        };
    }
}
