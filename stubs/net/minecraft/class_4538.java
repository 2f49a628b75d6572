// Stand-in for Minecraft's WorldView (host program, not rebuilt): a readable world, with weak and strong redstone power read from neighbours.
package net.minecraft;

public interface class_4538 extends class_1922 {
    boolean method_8608();

    class_2874 method_8597();

    class_7225.class_7874 method_30349();

    default int method_49804(class_2338 pos) {
        return received(pos, false);
    }

    default int method_49809(class_2338 pos) {
        return received(pos, true);
    }

    private int received(class_2338 pos, boolean strong) {
        int power = 0;
        for (class_2350 direction : class_2350.values()) {
            class_2338 from = pos.method_10093(direction);
            class_2680 state = method_8320(from);
            class_2248 block = state.method_26204();
            // Unlike Minecraft, no power passes through solid blocks here.
            power = Math.max(power, strong ? block.method_9603(state, this, from, direction) : block.method_9524(state, this, from, direction));
        }
        return power;
    }

    default boolean method_49803(class_2338 pos) {
        return method_49804(pos) > 0;
    }
}
