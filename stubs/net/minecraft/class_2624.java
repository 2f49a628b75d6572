// Stand-in for Minecraft's LockableContainerBlockEntity (host program, not rebuilt): a block entity holding an item list.
package net.minecraft;

public abstract class class_2624 extends class_2586 implements class_1263, class_3908, class_1275 {
    private class_2561 customName;

    protected class_2624(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    protected abstract class_2371<class_1799> method_11282();

    protected abstract void method_11281(class_2371<class_1799> stacks);

    protected abstract class_2561 method_17823();

    protected abstract class_1703 method_5465(int syncId, class_1661 inventory);

    public boolean method_17489(class_1657 player) {
        // This always returns true here, so no container is ever locked, while Minecraft checks
        // the player's held item against the container's lock.
        return true;
    }

    public static void method_76772(class_243 pos, class_1657 player, class_2561 name) {
        player.method_7353(class_2561.method_43471("container.isLocked").method_10852(name), true);
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player) {
        return method_17489(player) ? method_5465(syncId, inventory) : null;
    }

    @Override
    public class_2561 method_5476() {
        return customName != null ? customName : method_17823();
    }

    @Override
    public class_2561 method_5477() {
        return method_5476();
    }

    @Override
    public boolean method_16914() {
        return customName != null;
    }

    @Override
    public boolean method_5442() {
        for (class_1799 stack : method_11282())
            if (!stack.method_7960()) return false;
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return method_11282().get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 stack = method_11282().get(slot);
        class_1799 split = stack.method_7960() || amount <= 0 ? class_1799.field_8037 : stack.method_7971(amount);
        if (!split.method_7960()) method_5431();
        return split;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 stack = method_11282().get(slot);
        method_11282().set(slot, class_1799.field_8037);
        return stack;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        method_11282().set(slot, stack);
        method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return field_11863 != null && field_11863.method_8321(field_11867) == this
                && player.method_5649(field_11867.method_10263() + 0.5, field_11867.method_10264() + 0.5, field_11867.method_10260() + 0.5) <= 64.0;
    }

    @Override
    public void method_5448() {
        method_11282().clear();
    }
}
