// Stand-in for Minecraft's RegistryEntryList (host program, not rebuilt): a list of holders, given directly or by a tag.
package net.minecraft;

import java.util.Iterator;
import java.util.List;

public interface class_6885<T> extends Iterable<class_6880<T>> {
    @SafeVarargs
    static <T> class_6886<T> method_40246(class_6880<T>... entries) {
        return new class_6886<>(List.of(entries));
    }

    final class class_6886<T> implements class_6885<T> {
        final List<class_6880<T>> entries;

        class_6886(List<class_6880<T>> entries) {
            this.entries = entries;
        }

        @Override
        public Iterator<class_6880<T>> iterator() {
            return entries.iterator();
        }
    }

    final class class_6888<T> implements class_6885<T> {
        final class_2370<T> registry;
        final class_6862<T> tag;

        class_6888(class_2370<T> registry, class_6862<T> tag) {
            this.registry = registry;
            this.tag = tag;
        }

        @Override
        public Iterator<class_6880<T>> iterator() {
            // Tag members are read from the registry anew on each iteration, so this never fails
            // as an unbound tag does in Minecraft.
            return registry.tagMembers(tag).iterator();
        }
    }
}
