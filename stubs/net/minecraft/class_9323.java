// Stand-in for Minecraft's ComponentMap (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** A fixed set of component values, read through ComponentsAccess. */
public final class class_9323 implements class_9473 {
    private final Map<class_9331<?>, Object> values;

    private class_9323(Map<class_9331<?>, Object> values) {
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) values.get(type);
    }

    @Override
    public <T> T method_58695(class_9331<? extends T> type, T fallback) {
        T value = method_58694(type);
        return value != null ? value : fallback;
    }

    public static class class_9324 {
        private final Map<class_9331<?>, Object> values = new LinkedHashMap<>();

        public <T> class_9324 method_57840(class_9331<T> type, T value) {
            values.put(type, value);
            return this;
        }

        public class_9323 build() {
            return new class_9323(new LinkedHashMap<>(values));
        }
    }
}
