// Stand-in for Minecraft's PlayerInventory (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

/** The player's 36 main slots; the selected hotbar slot is the main hand. */
public class class_1661 implements class_1263 {
    public final class_1657 field_7546;
    final class_2371<class_1799> main = class_2371.method_10213(36, class_1799.field_8037);
    public int selectedSlot;

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    class_1799 selectedStack() {
        return main.get(selectedSlot);
    }

    /** Merges into matching stacks, then fills empty slots; true when the whole stack went in (what is left stays in the stack). */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        // Merging walks slots in index order here; Minecraft first tries the selected slot and the
        // offhand.
        for (class_1799 slot : main) {
            if (!slot.method_7960() && class_1799.method_31577(slot, stack)) {
                int moved = Math.min(stack.method_7947(), slot.method_7914() - slot.method_7947());
                if (moved > 0) {
                    slot.method_7933(moved);
                    stack.method_7934(moved);
                }
                if (stack.method_7960()) return true;
            }
        }
        for (int i = 0; i < main.size(); i++) {
            if (main.get(i).method_7960()) {
                main.set(i, stack.method_7971(Math.min(stack.method_7947(), stack.method_7914())));
                if (stack.method_7960()) return true;
            }
        }
        return false;
    }

    @Override
    public int method_5439() {
        return main.size();
    }

    @Override
    public boolean method_5442() {
        return main.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return main.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        return main.get(slot).method_7971(amount);
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 stack = main.get(slot);
        main.set(slot, class_1799.field_8037);
        return stack;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        main.set(slot, stack);
    }

    @Override
    public void method_5431() {
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return player.method_5805();
    }

    @Override
    public void method_5448() {
        main.replaceAll(stack -> class_1799.field_8037);
    }
}
