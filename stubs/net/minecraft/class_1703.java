// Stand-in for Minecraft's ScreenHandler (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** An open container screen on the logic side: its sync id, slots and the stack on the cursor. */
public abstract class class_1703 {
    public final int syncId;
    public final List<class_1735> slots = new ArrayList<>();
    private class_1799 cursorStack = class_1799.field_8037;

    protected class_1703(int syncId) {
        this.syncId = syncId;
    }

    protected void addSlot(class_1735 slot) {
        slots.add(slot);
    }

    public class_1799 method_34255() {
        return cursorStack;
    }

    /** 0 for an empty inventory, else 1 to 15 growing with how full its slots are. */
    public static int method_7618(class_1263 inventory) {
        if (inventory == null || inventory.method_5439() == 0) return 0;
        float fullness = 0.0F;
        boolean any = false;
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960()) {
                fullness += stack.method_7947() / (float) stack.method_7914();
                any = true;
            }
        }
        fullness /= inventory.method_5439();
        return any ? 1 + (int) Math.floor(fullness * 14.0F) : 0;
    }
}
