// Stand-in for Minecraft's StateManager (host program, not rebuilt): builds and caches the states of a block or fluid.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2689<O, S extends class_2688<O, S>> {
    interface Factory<O, S extends class_2688<O, S>> {
        S create(O owner, Map<class_2769<?>, Comparable<?>> entries, class_2689<O, S> manager);
    }

    private final O owner;
    private final List<class_2769<?>> properties;
    private final Factory<O, S> factory;
    private final Map<Map<class_2769<?>, Comparable<?>>, S> states = new HashMap<>();

    private class_2689(O owner, List<class_2769<?>> properties, Factory<O, S> factory) {
        this.owner = owner;
        this.properties = List.copyOf(properties);
        this.factory = factory;
    }

    public Collection<class_2769<?>> method_11659() {
        return properties;
    }

    public S method_11664() {
        Map<class_2769<?>, Comparable<?>> entries = new LinkedHashMap<>();
        for (class_2769<?> property : properties) entries.put(property, property.values.getFirst());
        return state(entries);
    }

    S state(Map<class_2769<?>, Comparable<?>> entries) {
        // States are built when first asked for and then cached, while Minecraft builds every
        // combination when the manager is created.
        return states.computeIfAbsent(Map.copyOf(entries), key -> factory.create(owner, key, this));
    }

    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        public class_2690<O, S> method_11667(class_2769<?>... added) {
            for (class_2769<?> property : added) {
                // Only duplicate names are rejected here, while Minecraft's builder also checks
                // name characters and that each property has more than one value.
                if (properties.stream().anyMatch(p -> p.name.equals(property.name)))
                    throw new IllegalArgumentException(owner + " has property " + property + " twice");
                properties.add(property);
            }
            return this;
        }

        class_2689<O, S> build(Factory<O, S> factory) {
            return new class_2689<>(owner, properties, factory);
        }
    }
}
