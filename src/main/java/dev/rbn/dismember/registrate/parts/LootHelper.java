/*
 * Builds loot table builders that drop an item, placing a single pool with one entry for the item
 * inside a fresh table. Each of the two apply helpers passes a builder through one library call
 * and returns the builder's own self type, so it can wrap a builder inline in a longer chain.
 */
package dev.rbn.dismember.registrate.parts;

import net.minecraft.class_104;
import net.minecraft.class_116;
import net.minecraft.class_192;
import net.minecraft.class_1935;
import net.minecraft.class_201;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_55;
import net.minecraft.class_77;

public class LootHelper {
    public static class_52.class_53 createSingleItemTable(class_1935 itemLike) {
        return class_52.method_324()
                .method_336(applyExplosionCondition(
                        itemLike,
                        class_55.method_347()
                                .method_352(class_44.method_32448(1.0f))
                                .method_351(class_77.method_411(itemLike))
                ));
    }

    public static <T extends class_116<T>> T applyExplosionDecay(class_1935 itemLike, class_116<T> functionUserBuilder) {
        return functionUserBuilder.method_511(class_104.method_478());
    }

    public static <T extends class_192<T>> T applyExplosionCondition(class_1935 itemLike, class_192<T> conditionUserBuilder) {
        return conditionUserBuilder.method_840(class_201.method_871());
    }
}
