package dev.rbn.dismember.content.mechanism.welding;

import dev.rbn.dismember.content.logistics.lifepack.LifepackUsingItem;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_238;

/**
 * Welder tool; holding it in the main hand enables weld selection and its HUD messages.
 */
public class WelderItem extends LifepackUsingItem {
    /**
     * How far, in blocks, a weld box may lie from the player for the server to create or delete
     * it; the client picks its corners and targets within the player's block reach.
     */
    private static final double REACH = 8;

    public WelderItem(class_1792.class_1793 properties) {
        super(properties);
    }

    /**
     * Whether the player holds a welder in the main hand and stands within REACH of the box, as
     * the server checks before it creates or deletes a weld.
     */
    public static boolean canWeld(class_1657 player, class_238 box) {
        return player.method_6047().method_7909() instanceof WelderItem && box.method_1014(REACH).method_1006(player.method_73189());
    }
}
