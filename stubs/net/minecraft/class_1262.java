// Stand-in for Minecraft's Inventories (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

/** Saves the non-empty stacks of a slot list under "Items", each with its "Slot" number. */
public class class_1262 {
    private record SlotStack(int slot, class_1799 stack) {
    }

    private static final Codec<List<SlotStack>> ITEMS = RecordCodecBuilder.<SlotStack>create(i -> i.group(
            Codec.INT.fieldOf("Slot").forGetter(SlotStack::slot),
            class_1799.MAP_CODEC.forGetter(SlotStack::stack)
    ).apply(i, SlotStack::new)).listOf();

    public static void method_5426(class_11372 view, class_2371<class_1799> stacks) {
        List<SlotStack> items = new ArrayList<>();
        for (int i = 0; i < stacks.size(); i++)
            if (!stacks.get(i).method_7960()) items.add(new SlotStack(i, stacks.get(i)));
        // No stacks writes nothing here; Minecraft writes an empty Items list.
        if (!items.isEmpty()) view.method_71468("Items", ITEMS, items);
    }

    public static void method_5429(class_11368 view, class_2371<class_1799> stacks) {
        for (SlotStack item : view.method_71426("Items", ITEMS).orElse(List.of()))
            if (item.slot() >= 0 && item.slot() < stacks.size()) stacks.set(item.slot(), item.stack());
    }
}
