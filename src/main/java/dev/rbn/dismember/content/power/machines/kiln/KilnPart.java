/*
 * Three columns of the kiln; each reports its constant name in lowercase as its kiln_part value.
 */
package dev.rbn.dismember.content.power.machines.kiln;

import java.util.Locale;

import net.minecraft.class_3542;

import org.jspecify.annotations.NonNull;

public enum KilnPart implements class_3542 {
    LEFT,
    MIDDLE,
    RIGHT;

    @Override
    public @NonNull String method_15434() {
        return name().toLowerCase(Locale.ROOT);
    }
}
