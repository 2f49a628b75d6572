// Stand-in for Minecraft's Property (host program, not rebuilt): a named block/fluid state property with its values.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public abstract class class_2769<T extends Comparable<T>> {
    final String name;
    final List<T> values;

    protected class_2769(String name, List<T> values) {
        this.name = name;
        this.values = List.copyOf(values);
    }

    String valueName(T value) {
        return String.valueOf(value);
    }

    Optional<T> parse(String text) {
        return values.stream().filter(v -> valueName(v).equals(text)).findFirst();
    }

    @Override
    public String toString() {
        return name;
    }
}
