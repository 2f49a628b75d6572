// Stand-in for Minecraft's DataTracker (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/** An entity's synced values by key; setting a changed value tells the entity (onTrackedDataSet). */
public class class_2945 {
    private static final Map<Class<?>, Integer> COUNTS = new HashMap<>();

    private final class_1297 owner;
    private final Map<Integer, Object> values;

    private class_2945(class_1297 owner, Map<Integer, Object> values) {
        this.owner = owner;
        this.values = values;
    }

    /** Keys are numbered per entity class, after those of its superclasses. */
    public static synchronized <T> class_2940<T> method_12791(Class<?> entityClass, class_2941<T> handler) {
        int id = 0;
        for (Class<?> c = entityClass; c != null; c = c.getSuperclass()) {
            if (COUNTS.containsKey(c)) {
                id = COUNTS.get(c);
                break;
            }
        }
        // No upper bound here; Minecraft throws when an id would pass 254.
        COUNTS.put(entityClass, id + 1);
        return new class_2940<>(id, handler);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        if (!values.containsKey(key.id())) throw new IllegalArgumentException("Tracked data " + key.id() + " was not added to " + owner);
        return (T) values.get(key.id());
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        if (!Objects.equals(value, method_12789(key))) {
            values.put(key.id(), value);
            owner.method_5674(key);
        }
    }

    public static class class_9222 {
        private final class_1297 owner;
        private final Map<Integer, Object> values = new HashMap<>();

        public class_9222(class_1297 owner) {
            this.owner = owner;
        }

        public <T> class_9222 method_56912(class_2940<T> key, T value) {
            values.put(key.id(), value);
            return this;
        }

        public class_2945 build() {
            return new class_2945(owner, values);
        }
    }
}
