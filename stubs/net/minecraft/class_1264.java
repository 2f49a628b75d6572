// Stand-in for Minecraft's ItemScatterer (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1264 {
    /** Called as a block is replaced: scatters the contents of the inventory block entity still at the position. */
    public static void method_66221(class_2680 state, class_1937 world, class_2338 pos) {
        if (!(world.method_8321(pos) instanceof class_1263 inventory)) return;
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            // One centred entity per stack; Minecraft splits stacks, scattering them randomly.
            if (!stack.method_7960())
                world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack));
        }
    }
}
