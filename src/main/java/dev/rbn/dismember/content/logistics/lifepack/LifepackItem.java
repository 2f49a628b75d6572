/*
 * Block item whose default properties add a class_10192 value built for the class_1304.field_6174
 * slot, and LIFEPACK at zero blood. method_31567 always returns true, method_31569 takes a 0 to 13
 * value from LifepackUtil.fillPercent, and method_31571 takes one fixed color.
 */
package dev.rbn.dismember.content.logistics.lifepack;

import dev.rbn.dismember.index.AllComponents;

import net.minecraft.class_10192;
import net.minecraft.class_1304;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_9334;

import org.jspecify.annotations.NonNull;

public class LifepackItem extends class_1747 {

    public LifepackItem(class_2248 block, class_1792.class_1793 properties) {
        super(block, properties.method_57349(
                        class_9334.field_54196,
                        class_10192.method_64202(class_1304.field_6174).method_66701(true).method_64203()
                ).method_57349(AllComponents.LIFEPACK, LifepackStorage.DEFAULT)
        );
    }

    @Override
    public boolean method_31567(final @NonNull class_1799 itemStack) {
        return true;
    }

    @Override
    public int method_31569(final @NonNull class_1799 itemStack) {
        // For example, 250 of 500 blood gives 0.5 * 13 = 6.5, truncated to 6.
        return LifepackUtil.fillPercent(itemStack);
    }

    @Override
    public int method_31571(final @NonNull class_1799 itemStack) {
        return LifepackUtil.getBarColor();
    }
}
