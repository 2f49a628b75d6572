/*
 * Entry point for declaring items and blocks under one mod id. Instances come only from create,
 * through the private constructor. Each item or block call returns a new builder carrying this
 * registrate, the mod id, the name and a factory; these calls themselves register nothing.
 */
package dev.rbn.dismember.registrate;

import dev.rbn.dismember.registrate.parts.block.BlockBuilder;
import dev.rbn.dismember.registrate.parts.item.ItemBuilder;

import java.util.function.Function;

import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_4970;

public class Registrate extends AbstractRegistrate {

    private Registrate(String modId) {
        super(modId);
    }

    public static Registrate create(String modId) {
        return new Registrate(modId);
    }

    @SuppressWarnings("UnusedReturnValue")
    public <T extends class_1792> ItemBuilder<T> item(String name, Function<class_1792.class_1793, T> factory) {
        return new ItemBuilder<>(this, modId, name, factory);
    }

    @SuppressWarnings("UnusedReturnValue")
    public BlockBuilder<class_2248> block(String name) {
        // Without a factory, the plain class_2248 constructor builds the block.
        return new BlockBuilder<>(this, modId, name, class_2248::new);
    }

    /**
     * Same as the single-argument form, but the given factory builds the block from
     * class_4970.class_2251 settings.
     */
    public <T extends class_2248> BlockBuilder<T> block(String name, Function<class_4970.class_2251, T> factory) {
        return new BlockBuilder<>(this, modId, name, factory);
    }

    /**
     * Without a factory, the plain class_1792 constructor builds the item.
     */
    public ItemBuilder<class_1792> item(String name) {
        return new ItemBuilder<>(this, modId, name, class_1792::new);
    }
}
