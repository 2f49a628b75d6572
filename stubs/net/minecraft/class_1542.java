// Stand-in for Minecraft's ItemEntity (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

/** A dropped stack: moves by its velocity each tick and counts down its pickup delay. */
public class class_1542 extends class_1297 {
    static final class_1299<class_1542> ITEM = class_1299.class_1300.<class_1542>method_5903(class_1542::new, class_1311.field_17715)
            .method_17687(0.25F, 0.25F).method_5905(null);

    private class_1799 stack = class_1799.field_8037;
    private int pickupDelay;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(ITEM, world);
        method_5814(x, y, z);
        this.stack = stack;
    }

    public class_1799 method_6983() {
        return stack;
    }

    public void method_6982(int pickupDelay) {
        this.pickupDelay = pickupDelay;
    }

    public void method_6988() {
        method_6982(10);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (pickupDelay > 0) pickupDelay--;
        // Unlike Minecraft, no gravity, drag or block collision: the position moves by the raw
        // velocity each tick.
        if (!method_18798().equals(class_243.field_1353)) method_33574(method_73189().method_1019(method_18798()));
        if (stack.method_7960()) method_31472();
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    protected void method_5652(class_11372 view) {
        if (!stack.method_7960()) view.method_71468("Item", class_1799.field_24671, stack);
        view.method_71465("PickupDelay", pickupDelay);
    }

    @Override
    protected void method_5749(class_11368 view) {
        stack = view.method_71426("Item", class_1799.field_24671).orElse(class_1799.field_8037);
        pickupDelay = view.method_71424("PickupDelay", 0);
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Any hit removes the item; Minecraft's item entity loses health and is removed only at
        // zero.
        method_31472();
        return true;
    }
}
