// Stand-in for Minecraft's HandledScreen (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T handler;
    protected final class_1661 playerInventory;
    protected int field_2776;
    protected int field_2800;
    @Nullable protected class_1735 field_2787;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.handler = handler;
        this.playerInventory = inventory;
    }

    public T method_17577() {
        return handler;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        // Draws only the added widgets and then the hook below; Minecraft's handled screen also
        // draws its slots, their items and the stack held on the cursor.
        super.method_25394(context, mouseX, mouseY, deltaTicks);
        method_71083(context, mouseX, mouseY);
    }

    protected void method_71083(class_332 context, int mouseX, int mouseY) {
    }
}
