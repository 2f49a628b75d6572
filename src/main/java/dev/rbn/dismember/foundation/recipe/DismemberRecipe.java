/*
 * Recipe interface that fills in fixed defaults: placement field_52597, a null method_64668 value,
 * an empty method_8112 string, false from method_49188 and true from method_8118. Its static
 * getJunk helper returns null for any stack.
 */
package dev.rbn.dismember.foundation.recipe;

import net.minecraft.class_10355;
import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_9695;
import net.minecraft.class_9887;

import org.jspecify.annotations.Nullable;

public interface DismemberRecipe<T extends class_9695> extends class_1860<T> {
    default class_9887 method_61671() {
        return class_9887.field_52597;
    }

    @Override
    default class_10355 method_64668() {
        return null;
    }

    @Override
    default String method_8112() {
        return "";
    }

    @Override
    default boolean method_49188() {
        return false;
    }

    @Override
    default boolean method_8118() {
        return true;
    }

    static @Nullable class_1799 getJunk(class_1799 stack) {
        return null;
    }
}
