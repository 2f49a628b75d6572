// Stand-in for Minecraft's PlayerEntity (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.OptionalInt;

/**
 * A player: an inventory (main hand = selected slot), hunger, stats and open screen handler. Messages handed to
 * sendMessage are kept in {@link #messages} (with their overlay flag in {@link #overlays}) for a run to read.
 */
public abstract class class_1657 extends class_11890 implements class_11565 {
    /** Players are made by the host (ServerPlayerEntity, ClientPlayerEntity), never from this type. */
    static final class_1299<class_1657> PLAYER = class_1299.class_1300.<class_1657>method_5903((type, world) -> null, class_1311.field_17715)
            .method_17687(0.6F, 1.8F).method_5905(null);

    public final List<class_2561> messages = new ArrayList<>();
    public final List<Boolean> overlays = new ArrayList<>();
    public final Map<Object, Integer> stats = new HashMap<>();
    public boolean creativeMode;
    public class_1703 field_7512;

    private final class_1661 inventory = new class_1661(this);
    private final class_1702 hungerManager = new class_1702();
    private int nextSyncId;

    protected class_1657(class_1937 world) {
        super(PLAYER, world);
        field_7512 = new class_1723(inventory);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.selectedStack() : super.method_5998(hand);
    }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) inventory.method_5447(inventory.selectedSlot, stack);
        else super.method_6122(hand, stack);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
        overlays.add(overlay);
    }

    public void method_7259(class_3445 stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public void method_7281(class_2960 stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public boolean method_68878() {
        return creativeMode;
    }

    public class_1702 method_7344() {
        return hungerManager;
    }

    public boolean method_7332(boolean ignoreHunger) {
        return ignoreHunger || creativeMode || hungerManager.foodLevel < 20;
    }

    /** Drops the stack as an item entity at eye height, spawned in the player's world. */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(method_73183(), method_23317(), method_23318() + 1.32, method_23321(), stack);
        item.method_6982(40);
        method_73183().method_8649(item);
        return item;
    }

    /** Opens the factory's screen handler as the current one. */
    public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) return OptionalInt.empty();
        // Here ids keep growing and the open screen is not closed first; Minecraft's server player
        // closes it and wraps ids through 1 to 100.
        int syncId = ++nextSyncId;
        class_1703 handler = factory.createMenu(syncId, inventory, this);
        if (handler == null) return OptionalInt.empty();
        field_7512 = handler;
        return OptionalInt.of(syncId);
    }

    @Override
    public double method_72381() {
        return 4.5;
    }

    @Override
    public class_1309 method_72382() {
        return this;
    }

    /** Stand-in for HungerManager (class_1702): food level and saturation. */
    public static class class_1702 {
        public int foodLevel = 20;
        public float saturationLevel = 5.0F;

        public void method_7585(int food, float saturationModifier) {
            foodLevel = Math.min(foodLevel + food, 20);
            saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2.0F, foodLevel);
        }
    }
}
