/*
 * Queries a power block answers: per-direction blood and network pressure, pressure capacity,
 * overpressure and whether it has a generator.
 */
package dev.rbn.dismember.content.power;

import net.minecraft.class_2350;

public interface PowerHolder {
    float getBlood(class_2350 direction);

    float getNetworkPressure(class_2350 direction);

    float getPressureCapacity();

    boolean isOverpressured();

    boolean hasGenerator();
}
