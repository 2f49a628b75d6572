// Stand-in for Minecraft's RegistryEntry (host program, not rebuilt): a holder of a registered value.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public interface class_6880<T> {
    T comp_349();

    boolean method_40220(class_6862<T> tag);

    final class class_6883<T> implements class_6880<T> {
        final class_2370<T> owner;
        final T value;
        final Set<class_6862<T>> tags = new HashSet<>();
        class_5321<T> key;

        class_6883(class_2370<T> owner, T value) {
            this.owner = owner;
            this.value = value;
        }

        /**
         * Before a key is set this gives null, unlike Minecraft, which throws
         * IllegalStateException for an unbound reference.
         */
        public class_5321<T> method_40237() {
            return key;
        }

        @Override
        public T comp_349() {
            return value;
        }

        @Override
        public boolean method_40220(class_6862<T> tag) {
            return tags.contains(tag);
        }

        @Override
        public String toString() {
            return "Reference{" + key + "=" + value + "}";
        }
    }
}
