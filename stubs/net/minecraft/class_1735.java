// Stand-in for Minecraft's Slot (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

/** One slot of an inventory shown in a screen, at a position in it. */
public class class_1735 {
    public final class_1263 inventory;
    private final int index;
    public final int x;
    public final int y;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    public class_1799 method_7677() {
        return inventory.method_5438(index);
    }

    public boolean method_7681() {
        return !method_7677().method_7960();
    }
}
