/*
 * Collects the configuration for one item through chained calls, then turns it into a registered
 * item wrapped in an ItemEntry. The settings object, the handheld flag and the recipe suppliers
 * are mutable state that is read only when register() or blockItem() runs, so every configuring
 * call must come before that. register() also hands the entry to RegistrateData, while blockItem()
 * returns it without doing so.
 */
package dev.rbn.dismember.registrate.parts.item;

import dev.rbn.dismember.registrate.Registrate;
import dev.rbn.dismember.registrate.RegistrateData;
import dev.rbn.dismember.registrate.crafting.AbstractCraftingBuilder;
import dev.rbn.dismember.registrate.parts.AbstractBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ItemBuilder<T extends class_1792> extends AbstractBuilder<class_1792, ItemBuilder<T>> {

    /**
     * Applied once per registration to the accumulated settings to build the actual item instance.
     */
    private final Function<class_1792.class_1793, T> factory;
    private final class_1792.class_1793 properties;
    /**
     * The suppliers are stored unevaluated and are only copied into the entry at registration,
     * never invoked here.
     */
    private final List<Supplier<AbstractCraftingBuilder<?>>> builders = new ArrayList<>();

    private boolean handheldModel = false;

    public ItemBuilder(Registrate registrate, String modId, String name, Function<class_1792.class_1793, T> factory) {
        super(registrate, modId, name);
        this.properties = new class_1792.class_1793();
        this.factory = factory;
    }

    /**
     * The consumer mutates the one shared settings instance in place, so several calls accumulate
     * rather than replace each other.
     */
    public ItemBuilder<T> properties(Consumer<class_1792.class_1793> cfg) {
        cfg.accept(properties);
        return this;
    }

    @Override
    protected ItemBuilder<T> self() {
        return this;
    }

    public ItemBuilder<T> handheld() {
        this.handheldModel = true;
        return this;
    }

    public ItemBuilder<T> recipe(Supplier<AbstractCraftingBuilder<?>> builder) {
        this.builders.add(builder);
        return this;
    }

    public ItemEntry<T> register() {
        var key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(modId, name));

        // The key is set on the settings before the factory runs, so the item is constructed from
        // settings that already carry its own key.
        var item = class_2378.method_39197(class_7923.field_41178, key, factory.apply(properties.method_63686(key)));
        // The handheld flag is captured at this point, so calling handheld() afterwards does not
        // change this entry.
        var entry = new ItemEntry<T>(lang, new ItemRenderSettings(handheldModel));
        entry.bind(modId, name, tags);
        entry.set(item);
        // The entry copies the list, so recipes added to this builder after registration never
        // reach it.
        entry.setBuilders(builders);

        RegistrateData.add(entry);

        return entry;
    }

    /**
     * Blocks only
     */
    public ItemEntry<T> blockItem() {
        var key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(modId, name));

        // Same steps as register() except that one extra settings call is chained after the key is
        // set, and the entry is not added to RegistrateData.
        var item = class_2378.method_39197(class_7923.field_41178, key, factory.apply(properties.method_63686(key).method_63685()));
        var entry = new ItemEntry<T>(lang, new ItemRenderSettings(handheldModel));
        entry.bind(modId, name, tags);
        entry.set(item);
        entry.setBuilders(builders);

        return entry;
    }
}
