// Stand-in for Minecraft's LootWorldContext (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** The world and the values (position, state, tool, block entity) loot is rolled with. */
public class class_8567 {
    public static class class_8568 {
        private final class_3218 world;
        private final Map<class_181.Parameter<?>, Object> values = new HashMap<>();

        public class_8568(class_3218 world) {
            this.world = world;
        }

        public <T> class_8568 method_51874(class_181.Parameter<T> parameter, T value) {
            values.put(parameter, value);
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T> T method_51876(class_181.Parameter<T> parameter) {
            // An unset parameter gives null in this stub, unlike Minecraft's builder, which
            // throws.
            return (T) values.get(parameter);
        }
    }
}
