/*
 * Keeps a shared static map from each item to its blood value, filled by registerItem and read by
 * canInsert and get. Blocks and block states are looked up through their item form, and stacks
 * through their item, so a block counts only if its item was registered. The map is a plain
 * HashMap with no removal, and registering an item again replaces its earlier value.
 */
package dev.rbn.dismember.content.power.generator.blood;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2680;

public class BloodMap {
    private final static Map<class_1792, Float> BLOOD = new HashMap<>();

    public static void registerItem(class_1792 item, float blood) {
        BLOOD.put(item, blood);
    }

    public static boolean canInsert(class_1792 item) {
        return BLOOD.containsKey(item);
    }

    public static boolean canInsert(class_2248 block) {
        return BLOOD.containsKey(block.method_8389());
    }

    public static boolean canInsert(class_2680 block) {
        return BLOOD.containsKey(block.method_26204().method_8389());
    }

    public static boolean canInsert(class_1799 stack) {
        return BLOOD.containsKey(stack.method_7909());
    }

    /**
     * Sums the per-item value once per item in the stack, so a stack of 4 items worth 2.5 each
     * gives 10.0; unregistered items add 0.
     */
    public static float get(class_1799 stack) {
        float amount = 0;
        for (int i = 0; i < stack.method_7947(); i++) {
            amount += BLOOD.getOrDefault(stack.method_7909(), 0f);
        }
        return amount;
    }

    /**
     * Unlike the stack overload, this returns one item's value with no count factor, and 0 when
     * the item is unregistered.
     */
    public static float get(class_1792 item) {
        return BLOOD.getOrDefault(item, 0f);
    }
}
