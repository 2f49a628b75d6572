// Stand-in for Minecraft's LivingEntity (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** An entity with health, hands, equipment and an item in use (ticked each tick while used). */
public abstract class class_1309 extends class_1297 {
    private final Map<class_1304, class_1799> equipment = new HashMap<>();
    private final Map<class_1268, class_1799> hands = new HashMap<>();
    private float health = 20.0F;
    private class_1268 activeHand;
    private int itemUseTimeLeft;
    public class_1268 swingingHand;

    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    protected void method_5652(class_11372 view) {
        view.method_71464("Health", health);
    }

    @Override
    protected void method_5749(class_11368 view) {
        health = view.method_71423("Health", 20.0F);
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Unlike Minecraft, a hit here skips armor, resistance and invulnerability ticks, and a
        // kill removes the entity at once instead of running the death animation.
        if (!method_5805() || amount <= 0) return false;
        health -= amount;
        if (health <= 0) method_31472();
        return true;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (activeHand != null) {
            class_1799 stack = method_5998(activeHand);
            stack.method_7909().method_7852(method_73183(), this, stack, itemUseTimeLeft);
            // When the countdown ends, the hand is only released; unlike Minecraft, the item's
            // finishUsing is never called.
            if (activeHand != null && --itemUseTimeLeft <= 0) method_6021();
        }
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, class_1799.field_8037);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    public void method_6104(class_1268 hand) {
        method_23667(hand, false);
    }

    public void method_23667(class_1268 hand, boolean fromServerPlayer) {
        swingingHand = hand;
    }

    /** Starts using the item in the hand for as long as the item says (ItemUsage.consumeHeldItem). */
    void setCurrentHand(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        activeHand = hand;
        itemUseTimeLeft = stack.method_7909().method_7881(stack, this);
    }

    public void method_6021() {
        activeHand = null;
        itemUseTimeLeft = 0;
    }
}
