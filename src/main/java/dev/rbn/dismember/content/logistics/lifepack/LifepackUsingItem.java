package dev.rbn.dismember.content.logistics.lifepack;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

import org.jspecify.annotations.NonNull;

/**
 * Base for items that draw on lifepacks; their bar shows the blood left in the worn lifepacks.
 */
public abstract class LifepackUsingItem extends class_1792 {

    /**
     * Bar values depend on the local client player, not on the stack alone; 1 is passed as uses
     * per tank.
     */
    public LifepackUsingItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public boolean method_31567(final @NonNull class_1799 itemStack) {
        return LifepackUtil.isBarVisible(itemStack, 1);
    }

    @Override
    public int method_31569(final @NonNull class_1799 itemStack) {
        return LifepackUtil.getBarWidth(itemStack, 1);
    }

    @Override
    public int method_31571(final @NonNull class_1799 itemStack) {
        return LifepackUtil.getBarColor(itemStack, 1);
    }
}
