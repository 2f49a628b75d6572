/*
 * Two PART values, each serialised by lowercasing its name.
 */
package dev.rbn.dismember.content.power.machines.condenser;

import java.util.Locale;

import net.minecraft.class_3542;

import org.jspecify.annotations.NonNull;

public enum CondenserPart implements class_3542 {
    TOP, BOTTOM;

    @Override
    public @NonNull String method_15434() {
        // Locale.ROOT keeps TOP as "top" under any system locale.
        return name().toLowerCase(Locale.ROOT);
    }
}
