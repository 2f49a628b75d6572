package dev.rbn.dismember.content.mechanism.welding;

import dev.rbn.dismember.content.logistics.lifepack.LifepackUsingItem;

import net.minecraft.class_1792;

/**
 * Welder tool; holding it in the main hand enables weld selection and its HUD messages.
 */
public class WelderItem extends LifepackUsingItem {
    public WelderItem(class_1792.class_1793 properties) {
        super(properties);
    }
}
