// Working replacement for Mojang's DataFixerUpper Lifecycle (library no registry serves): the stability mark a registry carries.
package com.mojang.serialization;

public final class Lifecycle {
    private static final Lifecycle STABLE = new Lifecycle();

    private Lifecycle() {
    }

    public static Lifecycle stable() {
        return STABLE;
    }
}
