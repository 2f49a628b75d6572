/*
 * Wraps a registered item so it can be passed wherever the implemented item interface is expected,
 * and carries the render settings and recipe suppliers that ItemBuilder fixes at registration.
 */
package dev.rbn.dismember.registrate.parts.item;

import dev.rbn.dismember.registrate.crafting.AbstractCraftingBuilder;
import dev.rbn.dismember.registrate.parts.RegistryEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1935;

import org.jspecify.annotations.NonNull;

public class ItemEntry<T extends class_1792> extends RegistryEntry<class_1792> implements class_1935 {

    private final ItemRenderSettings settings;
    private final List<Supplier<AbstractCraftingBuilder<?>>> builders = new ArrayList<>();

    public ItemEntry(Map<String, String> lang, ItemRenderSettings settings) {
        super(lang);
        this.settings = settings;
    }

    /**
     * Returns the value stored through set() on the parent entry, and asStack() builds its stack
     * from this same value.
     */
    @Override
    public @NonNull class_1792 method_8389() {
        return get();
    }

    public class_1799 asStack() {
        return method_8389().method_7854();
    }

    public ItemRenderSettings getSettings() {
        return settings;
    }

    /**
     * The live internal list is returned, so changes made through it alter this entry's recipes.
     */
    public List<Supplier<AbstractCraftingBuilder<?>>> getBuilders() {
        return builders;
    }

    /**
     * Clears and refills the entry's own list instead of keeping the caller's list, so later edits
     * to the argument do not show here.
     */
    public void setBuilders(List<Supplier<AbstractCraftingBuilder<?>>> builders) {
        this.builders.clear();
        this.builders.addAll(builders);
    }
}
