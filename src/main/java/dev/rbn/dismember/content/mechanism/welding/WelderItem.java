package dev.rbn.dismember.content.mechanism.welding;

import dev.rbn.dismember.content.logistics.lifepack.LifepackUsingItem;

import net.minecraft.class_1792;

/**
 * Welder tool; holding it in the main hand enables weld selection and its HUD messages.
 */
public class WelderItem extends LifepackUsingItem {
    /**
     * How far, in blocks, a weld box may lie from the player for the server to create or delete
     * it; the client picks its corners and targets within the player's block reach.
     */
    public static final double REACH = 8;

    public WelderItem(class_1792.class_1793 properties) {
        super(properties);
    }
}
