// Stand-in for Minecraft's ChestBlockEntity (host program, not rebuilt): a 27-slot container with a lid.
package net.minecraft;

public class class_2595 extends class_2621 implements class_2618 {
    /**
     * Nothing overrides the save or load hooks, so these stacks are never written or read here,
     * while Minecraft's chest saves its items unless a loot table is set.
     */
    private class_2371<class_1799> stacks = class_2371.method_10213(27, class_1799.field_8037);
    private final class_5560 lid = new class_5560();

    protected class_2595(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    @Override
    public int method_5439() {
        return 27;
    }

    @Override
    protected class_2371<class_1799> method_11282() {
        return stacks;
    }

    @Override
    protected void method_11281(class_2371<class_1799> stacks) {
        this.stacks = stacks;
    }

    @Override
    protected class_2561 method_17823() {
        return class_2561.method_43471("container.chest");
    }

    @Override
    protected class_1703 method_5465(int syncId, class_1661 inventory) {
        return class_1707.method_19245(syncId, inventory, this);
    }

    @Override
    public boolean method_11004(int type, int data) {
        if (type != 1) return super.method_11004(type, data);
        lid.method_31674(data > 0);
        return true;
    }

    @Override
    public float method_11274(float tickDelta) {
        return lid.method_31673(tickDelta);
    }
}
