package dev.rbn.dismember.content.logistics.funnel;

import dev.rbn.dismember.content.logistics.filter.Filter;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;

/**
 * Storage that funnels and drains can fill and empty. Callers check canInsert before insert; take
 * may return null or an empty stack when nothing matches.
 */
public interface IHaveStorage {

    /**
     * Returns true if the container can store said item and has space.
     */
    boolean dismember$canInsert(class_1799 stack, class_2338 position, class_2680 state, class_1937 level, Filter filter);

    /**
     * Forcefully insert the item into storage.
     */
    void dismember$insert(class_1799 stack, class_2338 position, class_2680 state, class_1937 level);

    /**
     * Takes an item from internal storage
     */
    @Nullable
    class_1799 dismember$take(class_2338 position, class_2680 state, class_1937 level, Filter filter);
}
