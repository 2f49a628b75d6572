/*
 * Static helpers that find the lifepack stacks an entity has equipped, read and spend their
 * LIFEPACK blood, and compute item bar values. Registered supplier functions each list candidate
 * stacks for an entity. getAllWithBlood merges those lists, keeps the stacks that hold blood and
 * sorts them from least to most. The bar helpers read the player from
 * class_310.method_1551().field_1724 and fall back to the item's own damage when that player has
 * no pack with blood.
 */
package dev.rbn.dismember.content.logistics.lifepack;

import dev.rbn.dismember.index.AllComponents;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_9274;

public class LifepackUtil {

    /**
     * Suppliers are applied in the order they were added; a stack listed by two suppliers appears
     * twice in getAllWithBlood.
     */
    private static final List<Function<class_1309, List<class_1799>>> BACKTANK_SUPPLIERS = new ArrayList<>();

    static {
        addBacktankSupplier(entity -> {
            List<class_1799> stacks = new ArrayList<>();
            // Every slot in class_9274.field_49224 is checked except class_1304.field_48824, and
            // only LifepackItem stacks are kept.
            for (class_1304 equipmentSlot : class_9274.field_49224) {
                if (equipmentSlot == class_1304.field_48824) {
                    continue;
                }

                class_1799 stack = entity.method_6118(equipmentSlot);
                if (stack.method_7909() instanceof LifepackItem) {
                    stacks.add(stack);
                }
            }

            return stacks;
        });
    }

    public static List<class_1799> getAllWithBlood(class_1309 entity) {
        List<class_1799> all = new ArrayList<>();

        for (Function<class_1309, List<class_1799>> supplier : BACKTANK_SUPPLIERS) {
            List<class_1799> result = supplier.apply(entity);
            for (class_1799 stack : result) {
                if (hasBloodRemaining(stack)) {
                    all.add(stack);
                }
            }
        }

        // Sorted ascending by clamped blood, so the emptiest pack comes first; getBarColor relies
        // on that first entry.
        all.sort((a, b) -> Float.compare(getBlood(a), getBlood(b)));

        return all;
    }

    public static boolean hasBloodRemaining(class_1799 lifepack) {
        return getBlood(lifepack) > 0;
    }

    public static int getBlood(class_1799 lifepack) {
        // Blood above the cap reads as the cap, so a stored 800 gives 500; a stack without
        // LIFEPACK reads 0.
        return Math.min(lifepack.method_58695(AllComponents.LIFEPACK, LifepackStorage.DEFAULT).blood(), maxBlood(lifepack));
    }

    public static void consumeBlood(class_1309 livingEntity, class_1799 lifepack, int amount) {
        int maxBlood = maxBlood(lifepack);
        int blood = getBlood(lifepack);

        // For example, 100 blood minus 150 gives 0, never a negative amount; a negative amount
        // adds blood, still capped at 500 by the min below.
        int newBlood = Math.max(blood - amount, 0);

        lifepack.method_57379(AllComponents.LIFEPACK, new LifepackStorage(Math.min(newBlood, maxBlood)));
    }

    public static int maxBlood(class_1799 lifepack) {
        // Every stack gets the same cap of 500.
        return 500;
    }

    public static boolean shouldRender() {
        // Returns false when there is no player; otherwise true only when its field_6174 stack is
        // a LifepackItem that holds blood.
        if (class_310.method_1551().field_1724 != null) {
            class_1799 chestStack = class_310.method_1551().field_1724.method_6118(class_1304.field_6174);

            if (chestStack.method_7909() instanceof LifepackItem lifepackItem) {
                return hasBloodRemaining(chestStack);
            }
        }

        return false;
    }

    public static int fillPercent(class_1799 itemStack) {
        int maxBlood = maxBlood(itemStack);
        int currentBlood = getBlood(itemStack);

        // For example, 400 of 500 is 0.8, times 13 is 10.4, truncated to 10.
        float percent = (float) currentBlood / maxBlood;

        // Max is 13 for vanilla style
        return (int) (percent * 13f);
    }

    public static int getBarColor() {
        // The same color is returned for every stack.
        return 0xFFE61908;
    }

    public static boolean isBarVisible(class_1799 stack, int usesPerTank) {
        // usesPerTank 0 hides the bar; in all three bar helpers any other value is only compared
        // against zero.
        if (usesPerTank == 0) {
            return false;
        } else {
            class_1657 player = class_310.method_1551().field_1724;
            if (player == null) {
                return false;
            } else {
                List<class_1799> backtanks = getAllWithBlood(player);
                // Without a pack holding blood, visibility falls back to stack.method_7986; with
                // at least one such pack the bar always shows.
                if (backtanks.isEmpty()) {
                    return stack.method_7986();
                } else {
                    return true;
                }
            }
        }
    }

    public static int getBarWidth(class_1799 stack, int usesPerTank) {
        if (usesPerTank == 0) {
            // usesPerTank 0 and a missing player both give the full width of 13.
            return Math.round(13f);
        } else {
            class_1657 player = class_310.method_1551().field_1724;
            if (player == null) {
                return 13;
            } else {
                List<class_1799> backtanks = getAllWithBlood(player);
                if (backtanks.isEmpty()) {
                    // The width follows the stack's own damage: 25 damage out of 100 gives 13 -
                    // 0.25 * 13 = 9.75, rounded to 10.
                    return Math.round(13f - (float) stack.method_7919() / stack.method_7936() * 13);
                } else {
                    // One pack gives its own width; several give the rounded mean, e.g. widths 13
                    // and 6 average 9.5, which rounds to 10.
                    if (backtanks.size() == 1) {
                        return backtanks.getFirst().method_7909().method_31569(backtanks.getFirst());
                    } else {
                        int sumBarWidth = backtanks.stream().map(backtank -> (backtank.method_7909()).method_31569(backtank)).reduce(0, Integer::sum);

                        return Math.round((float) sumBarWidth / backtanks.size());
                    }
                }
            }
        }
    }

    public static int getBarColor(class_1799 stack, int usesPerTank) {
        if (usesPerTank == 0) {
            // usesPerTank 0 or a missing player gives color 0.
            return 0;
        } else {
            class_1657 player = class_310.method_1551().field_1724;
            if (player == null) {
                return 0;
            } else {
                List<class_1799> backtanks = getAllWithBlood(player);
                if (backtanks.isEmpty()) {
                    // The first argument runs from 1/3 for an undamaged stack down to 0 for a
                    // fully damaged one, with 1.0 for the other two arguments.
                    return class_3532.method_15369(Math.max(0.0F, 1.0F - (float) stack.method_7919() / stack.method_7936()) / 3.0F, 1.0F, 1.0F);
                } else {
                    // With packs present, the color comes from the emptiest pack's item, since the
                    // list is sorted ascending.
                    return (backtanks.getFirst().method_7909()).method_31571(backtanks.getFirst());
                }
            }
        }
    }

    public static void addBacktankSupplier(Function<class_1309, List<class_1799>> supplier) {
        // Suppliers added here are queried after the built-in one, and none of the shown code
        // removes them.
        BACKTANK_SUPPLIERS.add(supplier);
    }
}
