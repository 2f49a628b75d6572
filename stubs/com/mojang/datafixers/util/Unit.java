// Working replacement for Mojang's DataFixerUpper Unit (library no registry serves): the one-value type.
package com.mojang.datafixers.util;

public enum Unit {
    INSTANCE
}
