/*
 * Keeps process-wide static lists of item entries, block entries and registrates, in the order
 * they are added. The add overloads append without checking for duplicates. The accessors return
 * the live lists themselves, so later additions are visible through a list obtained earlier.
 */
package dev.rbn.dismember.registrate;

import dev.rbn.dismember.registrate.parts.block.BlockEntry;
import dev.rbn.dismember.registrate.parts.item.ItemEntry;

import java.util.ArrayList;
import java.util.List;

public class RegistrateData {

    private static final List<ItemEntry<?>> ITEMS = new ArrayList<>();
    private static final List<BlockEntry<?>> BLOCKS = new ArrayList<>();
    private static final List<AbstractRegistrate> REGISTRATES = new ArrayList<>();

    public static void add(ItemEntry<?> item) {
        ITEMS.add(item);
    }
    public static void add(BlockEntry<?> block) {
        BLOCKS.add(block);
    }

    public static void add(AbstractRegistrate registrate) {
        REGISTRATES.add(registrate);
    }

    public static List<ItemEntry<?>> items() {
        return ITEMS;
    }

    public static List<BlockEntry<?>> blocks() {
        return BLOCKS;
    }

    public static List<AbstractRegistrate> registrates() {
        return REGISTRATES;
    }

}
