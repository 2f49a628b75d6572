// Stand-in for Minecraft's EnumProperty (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.List;
import java.util.Locale;

public class class_2754<T extends Enum<T>> extends class_2769<T> {
    class_2754(String name, List<T> values) {
        super(name, values);
    }

    public static <T extends Enum<T>> class_2754<T> method_11850(String name, Class<T> type) {
        return new class_2754<>(name, List.of(type.getEnumConstants()));
    }

    @Override
    String valueName(T value) {
        return value instanceof class_3542 named ? named.method_15434() : value.name().toLowerCase(Locale.ROOT);
    }
}
