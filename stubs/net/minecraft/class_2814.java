// Stand-in for Minecraft's BiMapPalette (host program, not rebuilt): values numbered in the order they are first indexed.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntBiFunction;

public class class_2814<T> {
    private final int bits;
    private final List<T> values = new ArrayList<>();
    private final Map<T, Integer> indices = new HashMap<>();

    public class_2814(int bits) {
        this(bits, List.of());
    }

    public class_2814(int bits, List<T> entries) {
        this.bits = bits;
        for (T entry : entries) add(entry);
    }

    private int add(T value) {
        values.add(value);
        indices.put(value, values.size() - 1);
        return values.size() - 1;
    }

    public int method_12291(T value, ToIntBiFunction<Integer, T> resizeListener) {
        Integer index = indices.get(value);
        if (index != null) return index;
        // When the palette is full, this asks the resize listener without adding the value first,
        // unlike the game, which adds it and then asks.
        if (values.size() >= 1 << bits) return resizeListener.applyAsInt(bits + 1, value);
        return add(value);
    }

    public T method_12288(int index) {
        return index >= 0 && index < values.size() ? values.get(index) : null;
    }

    public int method_12197() {
        return values.size();
    }
}
